// Replacement server (stand-in for the app's back ends, see README): one HTTP request as the
// routes see it, with its path split into segments, its query and body parsed, and the replies.
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

class Call(val exchange: HttpExchange, val path: List<String>) {
    val method: String = exchange.requestMethod.uppercase()
    val query: Map<String, String> = parseForm(exchange.requestURI.rawQuery)
    val bytes: ByteArray by lazy { exchange.requestBody.readBytes() }
    val form: Map<String, String> by lazy { parseForm(String(bytes)) }
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(String(bytes)).asJsonObject }.getOrElse { JsonObject() }
    }
    /** Whether a reply has gone out (the exchange has a status code). */
    val answered: Boolean get() = exchange.responseCode != -1

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** The token of an "Authorization: Bearer <token>" header, or null. */
    fun bearer(): String? = header("Authorization")?.trim()?.takeIf { it.startsWith("Bearer ", true) }
        ?.substring(7)?.trim()?.takeIf { it.isNotEmpty() && it != "null" }

    /** True when the path is [method] and matches [pattern]: literal segments, and `*` for any one. */
    fun matches(method: String, vararg pattern: String): Boolean =
        this.method == method && path.size == pattern.size &&
            pattern.indices.all { pattern[it] == "*" || pattern[it] == path[it] }

    fun reply(status: Int, body: JsonElement?, headers: Map<String, String> = emptyMap()) =
        reply(status, if (body == null) ByteArray(0) else gson.toJson(body).toByteArray(), "application/json; charset=utf-8", headers)

    fun reply(status: Int, out: ByteArray, contentType: String, headers: Map<String, String> = emptyMap()) {
        headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (out.isEmpty()) -1 else out.size.toLong())
        if (out.isNotEmpty()) exchange.responseBody.use { it.write(out) }
    }

    fun ok(body: JsonElement? = JsonObject()) = reply(200, body)

    /** Wraps [data] as {"data": ...}, the envelope most of the back ends use. */
    fun data(data: JsonElement?) = ok(JsonObject().apply { add("data", data ?: JsonNull.INSTANCE) })

    /** An error body the account client's error interceptor reads: {"message", "errors"?}. */
    fun fail(status: Int, message: String, field: String? = null) = reply(status, JsonObject().apply {
        addProperty("message", message)
        if (field != null) add("errors", JsonObject().apply { add(field, gson.toJsonTree(listOf(message))) })
    })

    companion object {
        val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

        fun parseForm(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
    }
}
