// Replacement for the stories SDK's back end (the stories API), mounted at /stories/: serves the
// settings, stories, polls and ads from stubs/server/data/stories/, counts votes, stores the posted
// user activities and tracking-pixel hits, and serves the media and swipe-up link pages.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.io.File
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Serves an HTTP API from JSON files in dataDir, replacing each {base} in them with the request's
 * Host and context path. GET media, pixel and link routes need no key; every other route needs an
 * API-key query parameter listed in api-keys.txt, or gets 401. Poll answers report the file's
 * voteCount plus the votes POSTed here, counted per answer id in a concurrent map. Posted
 * activities and pixel names go to public lists that callers can read. Any exception becomes a 500
 * carrying its message, and the exchange is closed either way.
 */
class StoriesHandler(private val dataDir: File = File("stubs/server/data/stories")) : HttpHandler {
    /** The activities the SDK posted, as JSON objects, oldest first. */
    val activities = CopyOnWriteArrayList<JsonObject>()
    /** The tracking pixels fetched, by the name in their URL. */
    val pixelHits = CopyOnWriteArrayList<String>()
    private val votes = ConcurrentHashMap<String, AtomicInteger>()

    private val apiKeys: Set<String> =
        File(dataDir, "api-keys.txt").readLines().map { it.trim() }.filter { it.isNotEmpty() }.toSet()

    /** The vote count of a poll answer: the data file's count plus the votes cast here. */
    fun voteCount(answerId: String): Int =
        (answerOf(answerId)?.get("voteCount")?.jsonPrimitive?.content?.toInt() ?: 0) + (votes[answerId]?.get() ?: 0)

    override fun handle(exchange: HttpExchange) {
        try {
            route(exchange)
        } catch (e: Exception) {
            send(exchange, 500, "text/plain", (e.message ?: e.toString()).toByteArray())
        } finally {
            exchange.close()
        }
    }

    private fun route(exchange: HttpExchange) {
        val context = exchange.httpContext.path.trimEnd('/')
        val path = exchange.requestURI.path.removePrefix(context).trim('/')
        val method = exchange.requestMethod
        val base = "http://${exchange.requestHeaders.getFirst("Host")}$context"
        val query = queryParams(exchange.requestURI.rawQuery)

        when {
            method == "GET" && path.startsWith("media/") -> {
                val file = File(dataDir, path)
                if (!file.isFile || file.parentFile.name != "media") return send(exchange, 404, "text/plain", ByteArray(0))
                val type = if (file.name.endsWith(".png")) "image/png" else "video/mp4"
                return send(exchange, 200, type, file.readBytes())
            }
            method == "GET" && path.startsWith("pixel/") -> {
                pixelHits.add(path.removePrefix("pixel/"))
                return send(exchange, 200, "text/plain", ByteArray(0))
            }
            method == "GET" && path.startsWith("link/") -> {
                val page = "<html><body><h1>${path.removePrefix("link/")}</h1></body></html>"
                return send(exchange, 200, "text/html", page.toByteArray())
            }
        }

        // The API routes need an API key the data lists (a refused key gets 401).
        if (query["x-storyteller-api-key"]?.firstOrNull() !in apiKeys) {
            return sendJson(exchange, 401, """{"error":"invalid API key"}""")
        }
        when {
            method == "GET" && path == "settings" -> sendJson(exchange, 200, read("settings.json", base))
            method == "GET" && path == "stories" -> sendJson(exchange, 200, read("stories.json", base))
            method == "GET" && path == "polls" -> {
                val ids = query["ids"].orEmpty().flatMap { it.split(',') }.toSet()
                val polls = Json.parseToJsonElement(read("polls.json", base)).jsonArray
                    .filter { it.jsonObject["engagementUnitId"]?.jsonPrimitive?.content in ids }
                    .map { withVoteCounts(it.jsonObject) }
                sendJson(exchange, 200, JsonArray(polls).toString())
            }
            method == "GET" && path == "ads" -> {
                val adConfig = Json.parseToJsonElement(read("settings.json", base)).jsonObject["adConfig"]?.jsonPrimitive?.content
                sendJson(exchange, 200, if (adConfig == "storyteller") read("ads.json", base) else "[]")
            }
            method == "POST" && path.startsWith("votes/") -> {
                val answerId = path.removePrefix("votes/")
                if (answerOf(answerId) == null) return sendJson(exchange, 404, """{"error":"unknown answer"}""")
                votes.computeIfAbsent(answerId) { AtomicInteger() }.incrementAndGet()
                send(exchange, 204, "application/json", ByteArray(0))
            }
            method == "POST" && path == "activities" -> {
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                activities.add(Json.parseToJsonElement(body).jsonObject)
                send(exchange, 204, "application/json", ByteArray(0))
            }
            else -> sendJson(exchange, 404, """{"error":"not found"}""")
        }
    }

    private fun withVoteCounts(poll: JsonObject): JsonObject {
        val answers = poll["answers"]!!.jsonArray.map { answer ->
            val id = answer.jsonObject["id"]!!.jsonPrimitive.content
            JsonObject(answer.jsonObject + ("voteCount" to JsonPrimitive(voteCount(id))))
        }
        return JsonObject(poll + ("answers" to JsonArray(answers)))
    }

    private fun answerOf(answerId: String): JsonObject? =
        Json.parseToJsonElement(read("polls.json", "")).jsonArray
            .flatMap { it.jsonObject["answers"]!!.jsonArray }
            .map(JsonElement::jsonObject)
            .firstOrNull { it["id"]?.jsonPrimitive?.content == answerId }

    // Media, link and pixel URLs in the data files start with {base}: this server's /stories prefix.
    private fun read(name: String, base: String): String = File(dataDir, name).readText().replace("{base}", base)

    private fun queryParams(rawQuery: String?): Map<String, List<String>> =
        rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }.groupBy({ it.first }, { it.second })

    private fun sendJson(exchange: HttpExchange, code: Int, body: String) =
        send(exchange, code, "application/json", body.toByteArray())

    private fun send(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        if (code == 204) {
            exchange.sendResponseHeaders(204, -1)
        } else {
            exchange.sendResponseHeaders(code, body.size.toLong())
            exchange.responseBody.write(body)
        }
    }
}
