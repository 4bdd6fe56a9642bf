// Replacement server (stand-in for the app's back ends, see README): the data files it serves,
// read once at start, and the state it keeps in memory while it runs (accounts, sessions, my
// lists, entitlements, chat profiles, uploads).
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class State(val dir: File) {
    /** Data times are minutes from this instant: the server's start, to the minute. */
    val anchor: Instant = Instant.now().truncatedTo(ChronoUnit.MINUTES)

    fun file(name: String): JsonObject = JsonParser.parseString(File(dir, name).readText()).asJsonObject

    val config = file("config.json")
    val translations = file("translations.json")
    val pages = file("pages.json")
    val categories = file("categories.json")
    val channels = file("channels.json")
    val pushChannels = file("push-channels.json")
    val clientMetadata = file("client-metadata.json")
    val entitlementPackages = file("entitlements.json")
    val engagement = file("engagement.json")
    val playerSetting = file("player-setting.json")
    val placeholderImage: ByteArray = File(dir, "placeholder.png").readBytes()

    /** Videos by id, with startTime, endTime and event.startTime set from their minute offsets. */
    val videos: Map<Int, JsonObject> = file("videos.json").getAsJsonArray("videos").associate { e ->
        val v = e.asJsonObject.deepCopy()
        val start = time(v.remove("startMinutes").asLong)
        v.addProperty("startTime", start)
        v.remove("endMinutes")?.takeIf { !it.isJsonNull }?.let { v.addProperty("endTime", time(it.asLong)) }
        v.getAsJsonObject("event")?.addProperty("startTime", start)
        v.get("id").asInt to v
    }

    fun time(minutes: Long): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        .format(anchor.plus(minutes, ChronoUnit.MINUTES).atOffset(ZoneOffset.UTC))

    fun instant(video: JsonObject): Instant = Instant.parse(video.get("startTime").asString)

    /** Copies [element], replacing each object with a "ref" by that video (its other keys kept). */
    fun expand(element: JsonElement): JsonElement = when {
        element.isJsonArray -> JsonArray().apply { element.asJsonArray.forEach { add(expand(it)) } }
        element.isJsonObject -> {
            val o = element.asJsonObject
            val ref = o.get("ref")?.asInt
            val base = if (ref != null) videos[ref]?.deepCopy() ?: JsonObject() else JsonObject()
            o.entrySet().filter { it.key != "ref" }.forEach { (k, v) -> base.add(k, expand(v)) }
            base
        }
        else -> element
    }

    // Accounts and sessions

    class Account(
        val email: String, val firstName: String, val lastName: String, val phone: String?,
        val clientUserId: Int, private val salt: String, private val hash: String,
    ) {
        val reference: String = UUID.randomUUID().toString()
        val myList = LinkedHashMap<Int, Int>() // content id -> entry id
        val entitlements = mutableSetOf<String>()
        var chatToken: String? = null

        fun checks(password: String) = hash == hashOf(salt, password)

        fun json(token: String?) = JsonObject().apply {
            addProperty("accountReference", reference)
            addProperty("clientUserId", clientUserId.toString())
            addProperty("email", email)
            addProperty("firstName", firstName)
            addProperty("lastName", lastName)
            addProperty("status", "active")
            if (token != null) addProperty("apiToken", token)
        }
    }

    val accounts = mutableMapOf<String, Account>() // by lower-case email
    val sessions = mutableMapOf<String, Account>() // by session token
    private var nextUserId = 1001
    private var nextEntryId = 1

    fun createAccount(email: String, first: String, last: String, phone: String?, password: String): Account {
        val salt = newToken()
        return Account(email, first, last, phone, nextUserId++, salt, hashOf(salt, password))
            .also { accounts[email.lowercase()] = it }
    }

    fun openSession(account: Account): String = newToken().also { sessions[it] = account }

    fun nextEntry() = nextEntryId++

    // Chat (engagement SDK) profiles and the upload API's own sessions

    val chat = file("chat.json")

    class ChatProfile(val id: String, val accessToken: String) {
        var nickname: String? = null
        var customData: String? = null
    }

    val chatProfiles = mutableMapOf<String, ChatProfile>() // by profile id
    val chatMessages = mutableMapOf<String, MutableList<JsonObject>>() // by chat room id

    /** Answers to one widget: votes per option id, the magnitudes given, and each profile's count. */
    class WidgetAnswers {
        val votes = mutableMapOf<String, Int>()
        val magnitudes = mutableListOf<Double>()
        val byProfile = mutableMapOf<String, Int>()
    }

    val widgetAnswers = mutableMapOf<String, WidgetAnswers>() // by widget id
    val uploadSessions = mutableMapOf<String, Account>() // by id token

    class Upload(val id: String, val account: Account) {
        var bytes: ByteArray? = null
        var roomId: String? = null
        var attributes: JsonObject? = null
    }

    val uploads = mutableMapOf<String, Upload>() // by upload id

    // Signing: player tokens and upload URLs carry an HMAC of this run's secret

    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }

    fun sign(text: String): String = b64.encodeToString(
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(text.toByteArray())
    )

    /** A JWT (HS256) holding [claims]. */
    fun jwt(claims: JsonObject): String {
        val head = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = b64.encodeToString(claims.toString().toByteArray())
        return "$head.$body.${sign("$head.$body")}"
    }

    /** The claims of a JWT this server signed and that has not expired, else null. */
    fun claims(jwt: String?): JsonObject? {
        val parts = jwt?.trim()?.removePrefix("Bearer ")?.split('.') ?: return null
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        return claims.takeIf { it.get("exp").asLong > Instant.now().epochSecond }
    }

    companion object {
        private val b64 = Base64.getUrlEncoder().withoutPadding()
        private val random = SecureRandom()

        fun newToken(): String = ByteArray(24).also { random.nextBytes(it) }.let { b64.encodeToString(it) }

        fun hashOf(salt: String, password: String): String = b64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest("$salt:$password".toByteArray())
        )
    }
}
