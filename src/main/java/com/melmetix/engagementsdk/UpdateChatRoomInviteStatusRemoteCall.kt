/*
 * Runs one fully prepared HTTP call and turns the reply into a Result of ChatRoomInvitation. The
 * caller supplies the URL, method, body, token and client. execute runs the request synchronously
 * on the current thread, so the caller must choose a suitable dispatcher. A 2xx body is parsed
 * with the client's Gson, and any other status becomes an error Result with the code and a
 * description. Network exceptions thrown by execute are not caught here and reach the caller.
 */
package com.melmetix.engagementsdk

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.services.network.EngagementDataClientImpl
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.core.utils.LogLevel
import com.melmetix.engagementsdk.core.utils.addAuthorizationBearer
import com.melmetix.engagementsdk.core.utils.addUserAgent
import com.melmetix.engagementsdk.core.utils.handler
import com.melmetix.engagementsdk.core.utils.minimumLogLevel
import com.melmetix.engagementsdk.publicapis.ChatRoomInvitation
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

internal class UpdateChatRoomInviteStatusRemoteCall(
    private val url: HttpUrl,
    private val requestType: RequestType,
    private val requestBody: RequestBody?,
    private val accessToken: String?,
    private val dataClient: EngagementDataClientImpl,
    private val fullErrorJson: Boolean
) {
    suspend fun execute(): Result<ChatRoomInvitation> {
        log(LogLevel.Debug, "url : $url ,has AccessToken:${accessToken != null}")

        val response = dataClient.client.newCall(
            Request.Builder()
                .url(url)
                .method(requestType.name, requestBody)
                .addUserAgent()
                .addAuthorizationBearer(accessToken)
                .build()
        ).execute()

        val result: Result<ChatRoomInvitation>
        if (response.isSuccessful) {
            // A missing or empty body is parsed as "{}", giving an invitation with no fields set
            // rather than a null model.
            val model =
                response.body?.string().let { data ->
                    dataClient.gson.fromJson<ChatRoomInvitation>(
                        if (data.isNullOrEmpty()) "{}" else data,
                        object : TypeToken<ChatRoomInvitation>() {}.type
                    )
                }
            result = Result.Success(model)
        } else {
            val errorBody = response.body?.string()
            var errorDescription = response.message
            log(LogLevel.Error, errorBody)
            try {
                // The error body is parsed only when the reason phrase is empty. fullErrorJson
                // then selects either the whole JSON text or just its "detail" string. For
                // example, a 410 with body {"detail":"gone"} and fullErrorJson false gives
                // "response code : 410 - gone". Parse failures are caught, leaving the empty
                // message.
                if (errorDescription.isEmpty()) {
                    val errorJson = JsonParser.parseString(errorBody).asJsonObject
                    errorDescription = if (fullErrorJson)
                        errorJson.toString() else
                        errorJson.get("detail")?.asString ?: ""
                }
            } catch (npe: RuntimeException) {
                // fall back to the response message
            }
            result = Result.Error(IOException("response code : ${response.code} - $errorDescription"))
        }
        return result
    }

    private fun log(level: LogLevel, message: Any?) {
        // Messages below minimumLogLevel are dropped. A Throwable goes to exceptionLogger with its
        // message, and Unit is not logged. A null message skips the logger, but the handler still
        // receives "null".
        if (level >= minimumLogLevel) {
            val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
            when (message) {
                is Throwable -> level.exceptionLogger(tag, message.message ?: "", message)
                !is Unit -> if (message != null) level.logger(tag, message.toString())
            }
            handler?.invoke(message.toString())
        }
    }
}
