package com.melmetix.engagementsdk.chat.data.repository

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
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Sends one request and maps the reply to a Result; a non-2xx status is returned as Result.Error
 * instead of an exception.
 */
internal class PostApiRemoteCall(
    private val url: HttpUrl,
    private val requestType: RequestType,
    private val requestBody: RequestBody,
    private val accessToken: String?,
    private val dataClient: EngagementDataClientImpl,
    private val fullErrorJson: Boolean
) {
    suspend operator fun invoke(): Result<MelmeTixChatMessage> {
        // execute() below blocks, so the whole call is moved onto the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val debugLevel = LogLevel.Debug
            if (debugLevel >= minimumLogLevel) {
                val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
                // Only whether a token exists is logged, never the token itself.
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
                val json = response.body?.string().let {
                    // A missing or empty body is parsed as "{}", so Gson returns a message with
                    // default fields rather than null.
                    if (it.isNullOrEmpty()) "{}" else it
                }.let {
                    dataClient.gson.fromJson<MelmeTixChatMessage>(
                        it,
                        object : TypeToken<MelmeTixChatMessage>() {}.type
                    )
                }
                Result.Success(json)
            } else {
                val errorBody = response.body?.string()
                val jsonObject = JsonParser.parseString(errorBody).asJsonObject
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
                        // With fullErrorJson the whole error body becomes the message; otherwise
                        // only its "detail" string, or "" when that field is absent.
                        message = (if (fullErrorJson) jsonObject.toString() else jsonObject.get("detail")?.asString) ?: ""
                    }
                } catch (npe: NullPointerException) {
                }
                // For example, status 400 with an empty status text and body {"detail":"bad"}
                // gives "response code : 400 - bad".
                Result.Error(IOException("response code : ${response.code} - $message"))
            }
        }
    }
}
