// Replacement server (stand-in for the app's back ends, see README): the content API
// ({ln.baseUrl.content}/api/v2/...): app config, translations, pages and modules, content lists,
// single content, related content, search, categories, push channels, EPG channels, client
// metadata and the player settings, all from the data files; and the images under {content}/image.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset

class ContentRoutes(private val state: State, private val baseUrl: () -> String) : Routes {

    override fun serve(call: Call) {
        val p = call.path
        when {
            // The image server (App.imageBaseUrl = {content}/image): every image is the one placeholder.
            call.method == "GET" && p.firstOrNull() == "image" && p.size > 1 ->
                call.reply(200, state.placeholderImage, "image/png")
            call.matches("GET", "mobileapp-config") -> call.reply(
                200, JsonObject().apply { add("data", state.config.getAsJsonObject("data")) },
                mapOf("x-country-code" to state.config.get("country").asString)
            )
            call.matches("GET", "translations") -> call.ok(JsonObject().apply {
                add("data", state.translations.getAsJsonArray("data"))
            })
            call.matches("GET", "page", "*", "content") -> {
                val page = state.pages.getAsJsonObject("pages").get(p[1])
                    ?: return call.fail(404, "No page ${p[1]}")
                call.data(JsonObject().apply {
                    add("modules", state.expand(page.asJsonObject.get("modules")).apply { asJsonArray.forEach { imageUrls(it.asJsonObject) } })
                })
            }
            call.matches("GET", "module", "*", "content") -> module(call, p[1].toInt())
            call.matches("GET", "content") -> call.ok(contentPage(call, select(call.query)))
            call.matches("GET", "content", "*") -> video(call, p[1])?.let {
                val country = call.query["userCountry"]
                if (call.query["check_client_geo"] == "true" && country != null && !allowed(it, country.uppercase())) {
                    call.fail(403, "Content ${p[1]} is not available in $country")
                } else call.data(it)
            }
            call.matches("GET", "content", "*", "related-content") -> video(call, p[1])?.let { video ->
                val category = category(video)
                call.ok(contentPage(call, select(call.query).filter {
                    it.get("id") != video.get("id") && category != null && category(it) == category
                }))
            }
            call.matches("GET", "content", "*", "player-setting") -> video(call, p[1])?.let { playerSetting(call, it) }
            call.matches("POST", "content", "*", "stream") -> video(call, p[1])?.let { stream(call, it) }
            call.matches("GET", "search") -> {
                val q = call.query["q"].orEmpty().trim().lowercase()
                call.data(JsonArray().apply {
                    if (q.isNotEmpty()) select(call.query).filter { texts(it).contains(q) }.forEach { add(it) }
                })
            }
            call.matches("GET", "categories") -> call.data(state.categories.getAsJsonArray("data"))
            call.matches("GET", "push-channels") -> call.ok(state.pushChannels.getAsJsonObject("data"))
            call.matches("GET", "catalogue", "client-metadata", "*") ->
                call.data(state.clientMetadata.getAsJsonObject("data").get(p[2]) ?: JsonArray())
            call.matches("GET", "epg", "channels") ->
                call.ok(JsonArray().apply { state.channels.getAsJsonArray("channels").forEach { add(channel(it.asJsonObject)) } })
            call.matches("GET", "epg", "channel", "*") -> state.channels.getAsJsonArray("channels")
                .firstOrNull { it.asJsonObject.get("id").asString == p[2] }
                ?.let { call.ok(channel(it.asJsonObject)) } ?: call.fail(404, "No channel ${p[2]}")
        }
    }

    private fun video(call: Call, id: String): JsonObject? =
        state.videos[id.toIntOrNull()]?.deepCopy() ?: null.also { call.fail(404, "No content $id") }

    private fun category(video: JsonObject): Int? =
        video.getAsJsonObject("event")?.getAsJsonObject("category1")?.get("id")?.asInt

    /** The titles and descriptions of a video in every language, lower-cased. */
    private fun texts(video: JsonObject): String =
        video.getAsJsonObject("editorial")?.getAsJsonObject("translations")?.entrySet().orEmpty()
            .flatMap { it.value.asJsonObject.entrySet().mapNotNull { (_, text) -> text.takeIf { it.isJsonPrimitive }?.asString } }
            .joinToString("\n").lowercase()

    /** The videos that match the query's filters, sorted by start time as asked. */
    private fun select(q: Map<String, String>, from: Collection<JsonObject> = state.videos.values): List<JsonObject> {
        fun ids(key: String) = q[key]?.split(',')?.mapNotNull { it.trim().toIntOrNull() }?.takeIf { it.isNotEmpty() }
        fun int(v: JsonObject, vararg path: String): Int? {
            var e: JsonElement? = v
            path.forEach { e = e?.takeIf { it.isJsonObject }?.asJsonObject?.get(it) }
            return e?.takeIf { it.isJsonPrimitive }?.asInt
        }
        val distribution = ids("distribution_type_id") ?: ids("type_with_status")
        val status = ids("status_id")
        val categories = ids("cat1_id")
        val metadata = ids("metadata_id")
        val payments = q["service_type"]?.split(',')?.mapNotNull { PAYMENTS[it.trim()] }?.takeIf { it.isNotEmpty() }
        val from1 = q["date_from"]?.let { LocalDate.parse(it).atStartOfDay().toInstant(ZoneOffset.UTC) }
            ?: q["date_time_from"]?.let { OffsetDateTime.parse(it.replace(' ', '+')).toInstant() }
        val to1 = q["date_to"]?.let { LocalDate.parse(it).plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC) }
            ?: q["date_time_to"]?.let { OffsetDateTime.parse(it.replace(' ', '+')).toInstant() }
        val country = q["userCountry"]?.uppercase()
        val list = from.filter { v ->
            (distribution == null || int(v, "distributionType", "id") in distribution) &&
                (status == null || int(v, "status", "id") in status) &&
                (categories == null || category(v) in categories) &&
                (payments == null || int(v, "payment", "id") in payments) &&
                (metadata == null || v.getAsJsonObject("event")?.getAsJsonArray("clientMetadata")
                    ?.any { it.asJsonObject.get("id").asInt in metadata } == true) &&
                (q["live2vod"] != "true" || int(v, "distributionType", "id") == 1 ||
                    v.getAsJsonObject("status")?.get("live2Vod")?.asBoolean == true) &&
                (from1 == null || !state.instant(v).isBefore(from1)) &&
                (to1 == null || state.instant(v).isBefore(to1)) &&
                (q["check_client_geo"] != "true" || country == null || allowed(v, country))
        }.sortedBy { state.instant(it) }
        return if (q["sort_direction"] == "desc") list.reversed() else list
    }

    /** A geo restriction for mobile (device category 2) lists the countries that may watch. */
    private fun allowed(video: JsonObject, country: String): Boolean =
        video.getAsJsonArray("geoRestrictions")?.map { it.asJsonObject }
            ?.filter { it.getAsJsonObject("deviceCategory")?.get("id")?.asInt == 2 }
            ?.all { r -> r.get("isolist").asString.split(',').any { it.trim().equals(country, true) } } ?: true

    /** One page of [videos] with the links and meta the content list carries. */
    private fun contentPage(call: Call, videos: List<JsonObject>): JsonObject {
        val limit = call.query["limit"]?.toIntOrNull()?.coerceAtLeast(1) ?: 100
        val last = maxOf(1, (videos.size + limit - 1) / limit)
        val page = (call.query["page"]?.toIntOrNull() ?: 1).coerceIn(1, last)
        val items = videos.drop((page - 1) * limit).take(limit)
        val path = baseUrl() + "/api/v2/" + call.path.joinToString("/")
        fun link(n: Int) = "$path?page=$n"
        return JsonObject().apply {
            add("data", JsonArray().apply { items.forEach { add(it) } })
            add("links", JsonObject().apply {
                addProperty("first", link(1))
                addProperty("last", link(last))
                addProperty("prev", if (page > 1) link(page - 1) else null)
                addProperty("next", if (page < last) link(page + 1) else null)
            })
            add("meta", JsonObject().apply {
                addProperty("current_page", page)
                addProperty("from", if (items.isEmpty()) 0 else (page - 1) * limit + 1)
                addProperty("last_page", last)
                addProperty("path", path)
                addProperty("per_page", limit.toString())
                addProperty("to", (page - 1) * limit + items.size)
                addProperty("total", videos.size)
            })
        }
    }

    /** A mixed module from the pages, its videos narrowed by the filter's query parameters. */
    private fun module(call: Call, id: Int) {
        val module = state.pages.getAsJsonObject("pages").entrySet()
            .flatMap { it.value.asJsonObject.getAsJsonArray("modules") }.map { it.asJsonObject }
            .firstOrNull { it.get("id").asInt == id } ?: return call.fail(404, "No module $id")
        val expanded = imageUrls(state.expand(module).asJsonObject)
        val params = call.query - setOf("device_category_id", "language")
        if (params.isNotEmpty()) {
            val items = expanded.getAsJsonArray("content").map { it.asJsonObject }
            val videos = items.filter { it.has("payment") }
            val kept = select(params, videos).map { it.get("id") }.toSet()
            expanded.add("content", JsonArray().apply { items.filter { !it.has("payment") || it.get("id") in kept }.forEach { add(it) } })
        }
        call.data(expanded)
    }

    /** A promotion's image is a path on the image server, and the app loads it as given: it gets the full URL. */
    private fun imageUrls(module: JsonObject): JsonObject = module.apply {
        (get("content") as? JsonArray)?.mapNotNull { it as? JsonObject }
            ?.filter { (it.get("teaserType") as? JsonPrimitive)?.asString == "vertical-promotion" }
            ?.forEach { item -> (item.get("image") as? JsonPrimitive)?.let { item.addProperty("image", "${baseUrl()}/image/${it.asString}") } }
    }

    /** The player's settings for [video]; its stream is asked for with the player token. */
    private fun playerSetting(call: Call, video: JsonObject) {
        val id = video.get("id").asInt
        val setting = state.playerSetting.getAsJsonObject("setting").deepCopy()
        setting.addProperty("videoId", id)
        val streamUrl = "${baseUrl()}/api/v2/content/$id/stream"
        setting.getAsJsonObject("streamUrlProviderInfo").addProperty("url", streamUrl)
        setting.getAsJsonObject("heartbeat").getAsJsonObject("validationRequest").addProperty("url", streamUrl)
        call.ok(setting)
    }

    /**
     * The stream for [video]: free content for everyone, other content only with the player token
     * that the account API signed for this video ("authorization" header).
     */
    private fun stream(call: Call, video: JsonObject) {
        val id = video.get("id").asInt
        val free = video.getAsJsonObject("payment")?.get("id")?.asInt == 1
        val claims = state.claims(call.header("authorization"))
        if (!free && claims?.get("media")?.asInt != id) return call.fail(403, "No access to content $id")
        call.data(JsonObject().apply {
            addProperty("media", id)
            addProperty("stream_url", video.get("path")?.takeIf { !it.isJsonNull }?.asString)
            addProperty("expires", claims?.get("exp")?.asLong ?: Instant.now().plusSeconds(3600).epochSecond)
        })
    }

    /** An EPG channel with its current and next programme worked out from its schedule. */
    private fun channel(data: JsonObject): JsonObject {
        val channel = data.deepCopy()
        val now = Instant.now().epochSecond
        val slots = channel.remove("schedule").asJsonArray.map { it.asJsonObject }.map { slot ->
            val (startMinutes, endMinutes) = slot.get("startMinutes").asLong to slot.get("endMinutes").asLong
            val start = state.anchor.epochSecond + startMinutes * 60
            val end = state.anchor.epochSecond + endMinutes * 60
            JsonObject().apply {
                addProperty("id", slot.get("id").asInt)
                addProperty("type", slot.get("type")?.asInt ?: 1)
                addProperty("start", state.time(startMinutes))
                addProperty("end", state.time(endMinutes))
                addProperty("startUnix", start)
                addProperty("endUnix", end)
                addProperty("duration", end - start)
                add("content", state.videos[slot.get("ref").asInt])
                add("alternativeTitle", slot.get("alternativeTitle") ?: JsonNull.INSTANCE)
                add("alternativeDescription", slot.get("alternativeDescription") ?: JsonNull.INSTANCE)
            }
        }.sortedBy { it.get("startUnix").asLong }
        channel.add("currentlyPlaying", slots.firstOrNull { it.get("startUnix").asLong <= now && now < it.get("endUnix").asLong })
        channel.add("nextPlaying", slots.firstOrNull { it.get("startUnix").asLong > now })
        channel.remove("fallbackRef")?.let { channel.add("fallbackBaseConfigEventContent", state.videos[it.asInt]) }
        return channel
    }

    private companion object {
        /** The content service types and the payment ids they stand for. */
        val PAYMENTS = mapOf(
            "free" to 1, "registration" to 2, "ppv" to 3,
            "recurring-subscription" to 3, "non-recurring-subscription" to 3,
        )
    }
}
