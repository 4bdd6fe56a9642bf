// Replacement server (stand-in for the app's back ends, see README): the engagement API
// ({ln.baseUrl.engagement}...): second-screen tabs and interactive-feature settings per content,
// and the chat access token kept for each account.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class EngagementRoutes(private val state: State) : Routes {

    override fun serve(call: Call) {
        val p = call.path
        when {
            call.matches("GET", "content", "*", "engagement") -> content(call, p[1])?.let {
                call.ok(state.engagement.getAsJsonObject("engagements").get(p[1])
                    ?: JsonObject().apply { addProperty("live_like_program_id", ""); add("engagements", JsonArray()) })
            }
            call.matches("GET", "content", "*", "interactive-features-settings") -> content(call, p[1])?.let {
                call.ok(state.engagement.getAsJsonObject("interactive").get(p[1])
                    ?: state.engagement.getAsJsonObject("interactiveDefault"))
            }
            call.matches("GET", "user", "melmetix", "profile") -> user(call)?.let { account ->
                val token = account.chatToken ?: return@let call.fail(404, "No chat profile stored for this account.")
                call.data(JsonObject().apply { addProperty("token", token) })
            }
            call.matches("POST", "user", "melmetix", "profile") -> user(call)?.let { account ->
                val token = call.form["access_token"].orEmpty()
                if (token.isEmpty()) return@let call.fail(422, "The access token is required.", "access_token")
                account.chatToken = token
                call.ok()
            }
        }
    }

    private fun content(call: Call, id: String): Any? =
        state.videos[id.toIntOrNull()] ?: null.also { call.fail(404, "No content $id") }

    private fun user(call: Call): State.Account? =
        state.sessions[call.bearer()] ?: null.also { call.fail(401, "Please sign in.") }
}
