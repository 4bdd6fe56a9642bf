// Replacement server (stand-in for the app's back ends, see README): the engagement API
// ({ln.baseUrl.engagement}...: second-screen tabs and interactive-feature settings per content,
// and the chat token kept for each account) and the chat/widget SDK's back end
// ({ln.baseUrl.chat}...: chat profiles with their access tokens).
package server

import com.google.gson.JsonObject

class EngagementRoutes(private val state: State) : Routes {

    override fun serve(call: Call) {
        val p = call.path
        when {
            call.matches("GET", "content", "*", "engagement") -> content(call, p[1])?.let {
                call.ok(state.engagement.getAsJsonObject("engagements").get(p[1])
                    ?: JsonObject().apply { addProperty("live_like_program_id", ""); add("engagements", com.google.gson.JsonArray()) })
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

/** The chat/widget SDK's back end: creates profiles, shows and updates the caller's own profile. */
class ChatRoutes(private val state: State) : Routes {

    override fun serve(call: Call) {
        when {
            call.matches("POST", "profiles") -> {
                val profile = State.ChatProfile(java.util.UUID.randomUUID().toString(), State.newToken())
                profile.nickname = call.json.get("nickname")?.takeIf { !it.isJsonNull }?.asString
                state.chatProfiles[profile.id] = profile
                call.reply(201, json(profile, withToken = true))
            }
            call.matches("GET", "profiles", "*") -> own(call)?.let { call.ok(json(it, withToken = false)) }
            call.matches("PATCH", "profiles", "*") -> own(call)?.let { profile ->
                call.json.get("nickname")?.takeIf { !it.isJsonNull }?.let { profile.nickname = it.asString }
                call.json.get("custom_data")?.takeIf { !it.isJsonNull }?.let { profile.customData = it.asString }
                call.ok(json(profile, withToken = false))
            }
        }
    }

    /** The profile of the path, when the bearer token is its own; else answers 404 or 403. */
    private fun own(call: Call): State.ChatProfile? {
        val profile = state.chatProfiles[call.path[1]] ?: return null.also { call.fail(404, "No profile ${call.path[1]}") }
        return profile.takeIf { it.accessToken == call.bearer() } ?: null.also { call.fail(403, "Not your profile.") }
    }

    private fun json(profile: State.ChatProfile, withToken: Boolean) = JsonObject().apply {
        addProperty("id", profile.id)
        addProperty("nickname", profile.nickname)
        addProperty("custom_data", profile.customData)
        if (withToken) addProperty("access_token", profile.accessToken)
    }
}
