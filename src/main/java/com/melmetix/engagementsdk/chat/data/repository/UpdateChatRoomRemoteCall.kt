/*
 * Sends one prepared HTTP request about a chat room and turns the reply into a Result. The request
 * is built from the constructor's URL, method, body and optional bearer token, then executed on
 * the IO dispatcher. A successful reply is parsed by Gson into a ChatRoom. Any other reply becomes
 * an IOException carrying the status code and a message taken from the status text or the JSON
 * error body.
 */
package com.melmetix.engagementsdk.chat.data.repository

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.core.services.network.EngagementDataClientImpl
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.core.utils.LogLevel
import com.melmetix.engagementsdk.core.utils.addAuthorizationBearer
import com.melmetix.engagementsdk.core.utils.addUserAgent
import com.melmetix.engagementsdk.core.utils.handler
import com.melmetix.engagementsdk.core.utils.minimumLogLevel
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

internal class UpdateChatRoomRemoteCall (
    private val url: HttpUrl,
    private val requestType: RequestType,
    private val requestBody: RequestBody,
    private val accessToken: String?,
    private val dataClient: EngagementDataClientImpl,
    private val fullErrorJson: Boolean
){
    suspend operator fun invoke(): Result<ChatRoom> {
        // Runs on Dispatchers.IO because OkHttp's execute blocks the calling thread until the
        // reply arrives.
        return withContext(Dispatchers.IO) {
            val debugLevel = LogLevel.Debug
            if (debugLevel >= minimumLogLevel) {
                val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
                // The log line records only the URL and whether a token exists, never the token
                // itself.
                val debugMessage = "url : $url ,has AccessToken:${accessToken != null}"
                debugLevel.logger(tag, debugMessage)
                handler?.invoke(debugMessage)
            }
            val request = Request.Builder()
                .url(url)
                .method(requestType.name, requestBody)
                .addUserAgent()
                .addAuthorizationBearer(accessToken)
                .build()
            val response = dataClient.client.newCall(request).execute()
            if (response.isSuccessful) {
                // An absent or empty body is replaced by "{}", so the ChatRoom is parsed from an
                // empty JSON object rather than from blank text.
                val json = response.body?.string().let {
                    if (it.isNullOrEmpty()) "{}" else it
                }.let {
                    dataClient.gson.fromJson<ChatRoom>(
                        it,
                        object : TypeToken<ChatRoom>() {}.type
                    )
                }
                Result.Success(json)
            } else {
                val errorBody = response.body?.string()
                // A null or non-object error body gives null here instead of throwing, so the
                // message lookup below falls back to an empty string.
                val jsonObject = runCatching { JsonParser.parseString(errorBody).asJsonObject }.getOrNull()
                var message = response.message
                val errorLevel = LogLevel.Error
                if (errorLevel >= minimumLogLevel) {
                    val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
                    if (errorBody != null) {
                        errorLevel.logger(tag, errorBody)
                    }
                    handler?.invoke(errorBody.toString())
                }
                try {
                    // Without a status message, describe the error from the response body
                    if (message.isEmpty()) {
                        // Example: for status 404 with an empty status message and body
                        // {"detail":"Room not found"}, fullErrorJson false gives "response code :
                        // 404 - Room not found", while true puts the whole JSON object after the
                        // dash.
                        message = (if (fullErrorJson) jsonObject?.toString() else jsonObject?.get("detail")?.asString) ?: ""
                    }
                } catch (npe: NullPointerException) {
                }
                Result.Error(IOException("response code : ${response.code} - $message"))
            }
        }
    }
}
