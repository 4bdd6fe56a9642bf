/*
 * Sends a request with a required body and returns the reply as a chat message. postApiRemoteCall
 * logs the target, then builds and synchronously executes the OkHttp request on Dispatchers.IO. A
 * success body is parsed with Gson into MelmeTixChatMessage; a failure puts the status code and a
 * message into an IOException inside Result.Error. PostApiRemoteCall keeps the same six arguments,
 * so the call can be set up once and started later by invoking the object.
 */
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

internal suspend fun postApiRemoteCall(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody,
    accessToken: String?,
    dataClient: EngagementDataClientImpl,
    fullErrorJson: Boolean,
) : Result<MelmeTixChatMessage> = withContext(Dispatchers.IO) {
    if (LogLevel.Debug >= minimumLogLevel) {
        val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
        val message = "url : $url ,has AccessToken:${accessToken != null}"
        LogLevel.Debug.logger.invoke(tag, message)
        handler?.invoke(message)
    }
    val request = Request.Builder()
        .url(url)
        .method(requestType.name,requestBody)
        .addUserAgent()
        .addAuthorizationBearer(accessToken)
        .build()

    // execute() blocks, and an IOException from a network failure escapes instead of becoming
    // Result.Error.
    val response = dataClient.client.newCall(request).execute()
    if (response.isSuccessful) {
        val bodyString = response.body?.string()
        // A missing or empty body becomes "{}" so Gson returns an object rather than null.
        val result = if (bodyString.isNullOrEmpty()) "{}" else bodyString
        val responseObject = dataClient.gson.fromJson<MelmeTixChatMessage>(result,object: TypeToken<MelmeTixChatMessage>(){}.type)
        Result.Success(responseObject)
    } else {
        val bodyString = response.body?.string()
        // The error body is parsed before logging; any RuntimeException, such as from malformed
        // text, a null body or a JSON array, leaves json null.
        val json = try {
            JsonParser.parseString(bodyString).asJsonObject
        } catch (ex: RuntimeException) {
            null
        }
        var errorMessage = response.message

        if (LogLevel.Error >= minimumLogLevel) {
            val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
            if (bodyString != null) {
                LogLevel.Error.logger.invoke(tag, bodyString)
            }
            // With no body, the handler receives the text "null".
            handler?.invoke(bodyString.toString())
        }
        try {
            // without a response message, the error body supplies it
            if (errorMessage.isEmpty()) {
                // A null json yields an empty message in both branches; for code 400 and
                // {"detail":"Bad input"} the error reads "response code : 400 - Bad input".
                errorMessage = if (fullErrorJson) json?.toString() ?: "" else json?.get("detail")?.asString ?: ""
            }
        } catch (ex: NullPointerException) {
        }
        Result.Error(java.io.IOException("response code : ${response.code} - $errorMessage"))
    }
}

/**
 * The same call as [postApiRemoteCall], held as an object and run by invoking it.
 */
internal class PostApiRemoteCall(
    private val url: HttpUrl,
    private val requestType: RequestType,
    private val requestBody: RequestBody,
    private val accessToken: String?,
    private val dataClient: EngagementDataClientImpl,
    private val fullErrorJson: Boolean
) {
    /**
     * Each invocation builds and sends a fresh request from the stored fields.
     */
    suspend operator fun invoke(): Result<MelmeTixChatMessage> =
        postApiRemoteCall(url, requestType, requestBody, accessToken, dataClient, fullErrorJson)
}
