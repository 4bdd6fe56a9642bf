/*
 * Fetches a user's chat-room mute status over HTTP and returns it as a Result. The single suspend
 * method builds an OkHttp GET request for the given URL with a user agent and a null access token.
 * It runs the request on the IO dispatcher inside safeRemoteApiCall. A successful response is
 * deserialized with the client's Gson into Result.Success, and any other response becomes
 * Result.Error carrying the status code and a message. Debug and error logging, and calls to the
 * optional handler, happen only when the level reaches minimumLogLevel.
 */
package com.melmetix.engagementsdk.chat.data.repository

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.respository.BaseRepository
import com.melmetix.engagementsdk.core.exceptionhelpers.safeRemoteApiCall
import com.melmetix.engagementsdk.core.services.network.EngagementDataClientImpl
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.core.utils.LogLevel
import com.melmetix.engagementsdk.core.utils.addAuthorizationBearer
import com.melmetix.engagementsdk.core.utils.addUserAgent
import com.melmetix.engagementsdk.core.utils.handler
import com.melmetix.engagementsdk.core.utils.minimumLogLevel
import com.melmetix.engagementsdk.publicapis.ChatUserMuteStatus
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody

internal object ChatRoomRepository : BaseRepository() {
    suspend fun getUserRoomMuteStatus(url: String): Result<ChatUserMuteStatus> {
        val engagementClient: EngagementDataClientImpl = dataClient
        val requestType = RequestType.GET
        // toHttpUrl throws IllegalArgumentException for a malformed url, and because this runs
        // before safeRemoteApiCall, that exception reaches the caller directly.
        val httpUrl = url.toHttpUrl()
        val requestBody: RequestBody? = null
        val accessToken: String? = null
        val fullErrorJson = false
        return safeRemoteApiCall({
            // execute() blocks the calling thread, so the request runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                // The log tag is the canonical name of CoroutineScope; the literal is used only if
                // that name is null.
                val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"

                val debugLevel = LogLevel.Debug
                if (debugLevel >= minimumLogLevel) {
                    val message = "url : $httpUrl ,has AccessToken:${accessToken != null}"
                    debugLevel.logger.invoke(tag, message)
                    handler?.invoke(message)
                }

                val request = Request.Builder()
                    .url(httpUrl)
                    .method(requestType.name, requestBody)
                    .addUserAgent()
                    .addAuthorizationBearer(accessToken)
                    .build()
                val response = engagementClient.client.newCall(request).execute()

                val result: Result<ChatUserMuteStatus> = if (response.isSuccessful) {
                    // The body can be read only once, so each branch reads it into a string a
                    // single time.
                    val responseString = response.body?.string()
                    // An empty body is parsed as an empty JSON object
                    val json = if (responseString.isNullOrEmpty()) "{}" else responseString
                    Result.Success(
                        engagementClient.gson.fromJson<ChatUserMuteStatus>(
                            json,
                            object : TypeToken<ChatUserMuteStatus>() {}.type
                        )
                    )
                } else {
                    val errorJson = response.body?.string()
                    // Lazy, so the body is parsed only when the status message is empty; a body
                    // that isn't a JSON object throws inside the try below, leaving the message
                    // empty.
                    val errorObject by lazy { JsonParser.parseString(errorJson).asJsonObject }
                    var errorMessage = response.message

                    val errorLevel = LogLevel.Error
                    if (errorLevel >= minimumLogLevel) {
                        if (errorJson != null) {
                            errorLevel.logger.invoke(tag, errorJson)
                        }
                        // A null body is passed to the handler as the text "null".
                        handler?.invoke(errorJson.toString())
                    }

                    // Without a status message, the error detail from the body is used instead
                    try {
                        if (errorMessage.isEmpty()) {
                            errorMessage = when (fullErrorJson) {
                                true -> errorObject.toString()
                                // For a 404 with an empty status message and body {"detail":"Not
                                // found"}, the error reads "response code : 404 - Not found".
                                false -> errorObject.get("detail")?.asString ?: ""
                            }
                        }
                    } catch (e: RuntimeException) {
                    }
                    Result.Error(IOException("response code : ${response.code} - $errorMessage"))
                }
                result
            }
        })
    }
}
