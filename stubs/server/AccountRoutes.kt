// Replacement server (stand-in for the app's back ends, see README): the account API
// ({ln.baseUrl.account}...): sign-up, sign-in, token validation, password recovery, user data,
// orders and subscriptions, entitlement packages, player tokens, purchase validation and my list.
// It grants no entitlement it was not given: purchases can't be verified here, so they are refused.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.Instant

class AccountRoutes(private val state: State) : Routes {

    override fun serve(call: Call) {
        val p = call.path
        when {
            call.matches("POST", "account", "register") -> register(call)
            call.matches("POST", "account", "login") -> {
                val account = state.accounts[call.form["email"].orEmpty().trim().lowercase()]
                if (account == null || !account.checks(call.form["password"].orEmpty())) {
                    call.fail(401, "The e-mail address or the password is wrong.")
                } else {
                    call.data(account.json(state.openSession(account)))
                }
            }
            call.matches("POST", "account", "forgot-password") -> {
                val email = call.form["email"].orEmpty().trim()
                if (!email.contains('@')) call.fail(422, "Please enter a valid e-mail address.", "email")
                else call.ok(JsonObject().apply { addProperty("message", "If the address is known, a reset link is on its way.") })
            }
            call.matches("POST", "account", "validate-token") ->
                if (state.sessions.containsKey(call.form["mpp_token"])) call.data(JsonObject().apply { addProperty("valid", true) })
                else call.fail(401, "The session is not valid.")
            call.matches("GET", "account") -> user(call)?.let { call.data(it.json(null)) }
            call.matches("GET", "account", "orders") -> user(call)?.let {
                call.data(JsonObject().apply { add("orders", JsonArray()) })
            }
            call.matches("GET", "account", "subscriptions") -> user(call)?.let {
                call.data(JsonObject().apply { add("subscriptions", JsonArray()) })
            }
            call.matches("GET", "account", "entitlement", "*") -> playerToken(call, p[2].toInt())
            call.matches("GET", "entitlement", "*") -> {
                val video = state.videos[p[1].toInt()] ?: return call.fail(404, "No content ${p[1]}")
                val packages = state.entitlementPackages.getAsJsonObject("packages")
                call.data(JsonArray().apply {
                    entitlements(video).forEach { id ->
                        packages.getAsJsonObject(id)?.let { pkg ->
                            add(JsonObject().apply { addProperty("entitlement_identifier", id); add("package", pkg) })
                        }
                    }
                })
            }
            call.matches("POST", "account", "entitlement") -> user(call)?.let { account ->
                // Attaching works only for an entitlement the account already holds.
                val entitlement = call.form["entitlement"].orEmpty()
                if (entitlement in account.entitlements) call.ok()
                else call.fail(403, "No verified purchase holds this entitlement.")
            }
            call.matches("POST", "account", "validate-google-purchase") -> user(call)?.let {
                call.fail(422, "The purchase could not be verified.")
            }
            call.matches("GET", "user", "my-list") -> user(call)?.let { account ->
                call.data(JsonArray().apply {
                    account.myList.forEach { (contentId, entryId) ->
                        state.videos[contentId]?.let { add(JsonObject().apply { addProperty("id", entryId); add("content", it) }) }
                    }
                })
            }
            call.matches("POST", "user", "my-list") -> user(call)?.let { account ->
                val id = call.form["contentId"]?.toIntOrNull()
                if (id == null || id !in state.videos) return call.fail(404, "No content $id", "contentId")
                account.myList.getOrPut(id) { state.nextEntry() }
                call.ok()
            }
            call.matches("DELETE", "user", "my-list", "*") -> user(call)?.let { account ->
                if (account.myList.remove(p[2].toIntOrNull()) == null) call.fail(404, "Not in my list: ${p[2]}")
                else call.ok()
            }
            call.matches("POST", "user", "my-list", "package") -> user(call)?.let { account ->
                val contract = call.form["contractReference"].orEmpty()
                val videos = state.videos.values.filter { v ->
                    v.getAsJsonObject("payment")?.getAsJsonArray("entitlements")
                        ?.any { it.asJsonObject.get("contract_reference")?.takeIf { !it.isJsonNull }?.asString == contract } == true
                }
                if (videos.isEmpty()) return call.fail(404, "No content for contract $contract", "contractReference")
                videos.forEach { account.myList.getOrPut(it.get("id").asInt) { state.nextEntry() } }
                call.ok()
            }
        }
    }

    /** The signed-in account of the bearer token; answers 401 when there is none. */
    private fun user(call: Call): State.Account? =
        state.sessions[call.bearer()] ?: null.also { call.fail(401, "Please sign in.") }

    private fun entitlements(video: JsonObject): List<String> =
        video.getAsJsonObject("payment")?.getAsJsonArray("entitlements")
            ?.map { it.asJsonObject.get("entitlement").asString }.orEmpty()

    private fun register(call: Call) {
        val body = call.json
        fun text(key: String) = body.get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty().trim()
        fun flag(key: String) = body.get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
        val email = text("email")
        val password = body.get("password")?.asString.orEmpty()
        when {
            text("firstname").isEmpty() -> call.fail(422, "The first name is required.", "firstname")
            text("lastname").isEmpty() -> call.fail(422, "The last name is required.", "lastname")
            !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> call.fail(422, "The e-mail address is not valid.", "email")
            state.accounts.containsKey(email.lowercase()) -> call.fail(422, "The e-mail address is already taken.", "email")
            password.length < 6 -> call.fail(422, "The password must have at least 6 characters.", "password")
            body.has("password_confirmation") && body.get("password_confirmation").asString != password ->
                call.fail(422, "The passwords do not match.", "password_confirmation")
            !flag("termsOfUse") -> call.fail(422, "The terms of use must be accepted.", "termsOfUse")
            else -> {
                val account = state.createAccount(email, text("firstname"), text("lastname"), text("phone").ifEmpty { null }, password)
                call.data(account.json(state.openSession(account)))
            }
        }
    }

    /**
     * The player token for a video: free content for anyone, registration content for a signed-in
     * account, pay content only for an account that holds one of its entitlements.
     */
    private fun playerToken(call: Call, videoId: Int) {
        val video = state.videos[videoId] ?: return call.fail(404, "No content $videoId")
        val account = state.sessions[call.bearer()]
        val allowed = when (video.getAsJsonObject("payment")?.get("id")?.asInt) {
            1 -> true
            2 -> account != null
            else -> account != null && entitlements(video).any { it in account.entitlements }
        }
        if (!allowed) return call.fail(if (account == null) 401 else 403, "No access to content $videoId")
        call.data(JsonPrimitive(state.jwt(JsonObject().apply {
            addProperty("sub", account?.clientUserId?.toString() ?: "anonymous")
            addProperty("media", videoId)
            addProperty("exp", Instant.now().epochSecond + 6 * 3600)
        })))
    }
}
