// Stand-in for the vendor chat/widget SDK (not served by any registry): its client, talking JSON
// over HTTP to the chat back end at the setting ln.baseUrl.chat (default BuildConfig.CONFIG_URL).
// The user is the profile whose access token the AccessTokenDelegate holds; without one a new
// profile is created and its token handed to the delegate.
package com.melmetix.engagementsdk

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.chat.MelmeTixChatSession
import com.melmetix.engagementsdk.core.AccessTokenDelegate
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class EngagementSDK(private val accessTokenDelegate: AccessTokenDelegate) {

    data class Profile(val id: String, val nickname: String?, val access_token: String?)

    internal class Page<T>(val results: List<T>)

    internal val gson = Gson()
    private val client = OkHttpClient()
    private val baseUrl = (System.getProperty("ln.baseUrl.chat") ?: BuildConfig.CONFIG_URL).trimEnd('/') + "/"

    /** The signed-in profile: GET profile/ with the stored token, or POST profiles/ for a new one. */
    suspend fun currentProfile(): Profile {
        val token = accessTokenDelegate.getAccessToken()
        if (token.isNullOrEmpty()) {
            val created = gson.fromJson(call("POST", "profiles/", JsonObject()), Profile::class.java)
            accessTokenDelegate.storeAccessToken(created.access_token)
            return created
        }
        return gson.fromJson(call("GET", "profile/"), Profile::class.java)
    }

    fun chatSession(chatRoomId: String) = MelmeTixChatSession(this, chatRoomId)

    suspend fun widgets(programId: String): List<MelmeTixWidget> =
        page(call("GET", "programs/$programId/widgets/"), object : TypeToken<Page<MelmeTixWidget>>() {})

    suspend fun leaderboardEntries(leaderboardId: String): List<LeaderBoardEntry> =
        page(call("GET", "leaderboards/$leaderboardId/entries/"), object : TypeToken<Page<LeaderBoardEntry>>() {})

    internal fun <T> page(json: String, type: TypeToken<Page<T>>): List<T> =
        gson.fromJson<Page<T>>(json, type.type)?.results ?: emptyList()

    /** Sends one request with the user's token; the body of a non-2xx answer fails as IOException. */
    internal suspend fun call(method: String, path: String, body: Any? = null): String = withContext(Dispatchers.IO) {
        val requestBody = body?.let { gson.toJson(it).toRequestBody("application/json".toMediaType()) }
        val request = Request.Builder().url(baseUrl + path).method(method, requestBody).apply {
            accessTokenDelegate.getAccessToken()?.takeIf { it.isNotEmpty() }?.let { header("Authorization", "Bearer $it") }
        }.build()
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("response code : ${response.code} - $text")
            text
        }
    }
}
