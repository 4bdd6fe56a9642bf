// Replacement server (stand-in for the app's back ends, see README): the chat/widget SDK's back end
// ({ln.baseUrl.chat}...): profiles with their access tokens, the widgets of a program (from
// data/chat.json) and the answers to them, leaderboards worked out from those answers, and the
// messages of each chat room.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID

class ChatRoutes(private val state: State) : Routes {

    override fun serve(call: Call) {
        val p = call.path
        when {
            call.matches("POST", "profiles") -> {
                val profile = State.ChatProfile(UUID.randomUUID().toString(), State.newToken())
                profile.nickname = call.json.get("nickname")?.takeIf { !it.isJsonNull }?.asString
                    ?: "Fan ${state.chatProfiles.size + 1}"
                state.chatProfiles[profile.id] = profile
                call.reply(201, json(profile, withToken = true))
            }
            call.matches("GET", "profile") -> me(call)?.let { call.ok(json(it, withToken = false)) }
            call.matches("GET", "profiles", "*") -> own(call)?.let { call.ok(json(it, withToken = false)) }
            call.matches("PATCH", "profiles", "*") -> own(call)?.let { profile ->
                call.json.get("nickname")?.takeIf { !it.isJsonNull }?.let { profile.nickname = it.asString }
                call.json.get("custom_data")?.takeIf { !it.isJsonNull }?.let { profile.customData = it.asString }
                call.ok(json(profile, withToken = false))
            }
            call.matches("GET", "programs", "*", "widgets") -> {
                val widgets = state.chat.getAsJsonObject("programs").getAsJsonArray(p[1])
                    ?: return call.fail(404, "No program ${p[1]}")
                call.ok(results(widgets.map { widget(it.asJsonObject) }))
            }
            call.matches("POST", "widgets", "*", "interactions") -> me(call)?.let { answer(call, it, p[1]) }
            call.matches("GET", "leaderboards", "*", "entries") -> leaderboard(call, p[1])
            call.matches("GET", "chat-rooms", "*", "messages") -> room(call, p[1])?.let { call.ok(results(it)) }
            call.matches("POST", "chat-rooms", "*", "messages") -> me(call)?.let { profile ->
                val messages = room(call, p[1]) ?: return@let
                val text = call.json.get("message")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty().trim()
                if (text.isEmpty()) return@let call.fail(422, "The message is empty.", "message")
                val message = JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString())
                    addProperty("sender_id", profile.id)
                    addProperty("sender_nickname", profile.nickname)
                    addProperty("message", text)
                    addProperty("created_at", Instant.now().toString())
                }
                messages.add(message)
                call.reply(201, message)
            }
        }
    }

    private fun results(items: List<JsonElement>) = JsonObject().apply {
        add("results", JsonArray().apply { items.forEach { add(it) } })
    }

    private fun json(profile: State.ChatProfile, withToken: Boolean) = JsonObject().apply {
        addProperty("id", profile.id)
        addProperty("nickname", profile.nickname)
        addProperty("custom_data", profile.customData)
        if (withToken) addProperty("access_token", profile.accessToken)
    }

    /** The profile whose access token is the bearer token; answers 401 when there is none. */
    private fun me(call: Call): State.ChatProfile? =
        state.chatProfiles.values.firstOrNull { it.accessToken == call.bearer() } ?: null.also { call.fail(401, "Unknown access token.") }

    /** The profile of the path, when the bearer token is its own; else answers 404 or 403. */
    private fun own(call: Call): State.ChatProfile? {
        val profile = state.chatProfiles[call.path[1]] ?: return null.also { call.fail(404, "No profile ${call.path[1]}") }
        return profile.takeIf { it.accessToken == call.bearer() } ?: null.also { call.fail(403, "Not your profile.") }
    }

    private fun findWidget(id: String): JsonObject? = state.chat.getAsJsonObject("programs").entrySet()
        .flatMap { it.value.asJsonArray }.map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }

    /** A widget as sent: its options carry their vote counts, a slider its average magnitude. */
    private fun widget(data: JsonObject): JsonObject {
        val widget = data.deepCopy().apply { remove("points") }
        val answers = state.widgetAnswers[widget.get("id").asString]
        widget.getAsJsonArray("options")?.forEach {
            val option = it.asJsonObject
            option.addProperty("vote_count", answers?.votes?.get(option.get("id").asString) ?: 0)
        }
        if (answers != null && answers.magnitudes.isNotEmpty()) widget.addProperty("average_magnitude", answers.magnitudes.average())
        return widget
    }

    /** Records one answer ({"option_id"}, {"magnitude"} or {"text"}) of the profile. */
    private fun answer(call: Call, profile: State.ChatProfile, widgetId: String) {
        val data = findWidget(widgetId) ?: return call.fail(404, "No widget $widgetId")
        val optionId = call.json.get("option_id")?.asString
        val options = data.getAsJsonArray("options")?.map { it.asJsonObject.get("id").asString }.orEmpty()
        if (optionId != null && optionId !in options) return call.fail(422, "No option $optionId", "option_id")
        val answers = state.widgetAnswers.getOrPut(widgetId) { State.WidgetAnswers() }
        optionId?.let { answers.votes[it] = (answers.votes[it] ?: 0) + 1 }
        call.json.get("magnitude")?.asDouble?.let { answers.magnitudes.add(it) }
        answers.byProfile[profile.id] = (answers.byProfile[profile.id] ?: 0) + 1
        call.ok(JsonObject().apply {
            add("choices", JsonArray().apply {
                options.forEach { id -> add(JsonObject().apply { addProperty("id", id); addProperty("vote_count", answers.votes[id] ?: 0) }) }
            })
            addProperty("total_score", answers.byProfile[profile.id])
        })
    }

    /** The profiles ranked by the points they scored on the widgets of the leaderboard's program. */
    private fun leaderboard(call: Call, id: String) {
        val program = state.chat.getAsJsonObject("leaderboards").get(id)?.asString
            ?: return call.fail(404, "No leaderboard $id")
        val widgets = state.chat.getAsJsonObject("programs").getAsJsonArray(program).map { it.asJsonObject }
        val scores = mutableMapOf<String, Int>()
        widgets.forEach { w ->
            state.widgetAnswers[w.get("id").asString]?.byProfile?.forEach { (profileId, count) ->
                scores[profileId] = (scores[profileId] ?: 0) + count * (w.get("points")?.asInt ?: 0)
            }
        }
        val ranked = scores.entries.filter { it.value > 0 }.sortedByDescending { it.value }
        call.ok(results(ranked.mapIndexed { i, (profileId, score) ->
            JsonObject().apply {
                addProperty("profile_id", profileId)
                addProperty("profile_nickname", state.chatProfiles[profileId]?.nickname.orEmpty())
                addProperty("rank", i + 1)
                addProperty("score", score)
            }
        }))
    }

    /** The messages of a chat room named in the data, seeded from it on first use. */
    private fun room(call: Call, id: String): MutableList<JsonObject>? {
        val seed = state.chat.getAsJsonObject("chatRooms").getAsJsonArray(id) ?: return null.also { call.fail(404, "No chat room $id") }
        return state.chatMessages.getOrPut(id) { seed.map { it.asJsonObject.deepCopy() }.toMutableList() }
    }
}
