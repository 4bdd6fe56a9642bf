/*
 * Fetches a list response over HTTP on the IO dispatcher and turns the outcome into a Result. The
 * request carries user agent and bearer headers and runs synchronously through dataClient.client.
 * On success, dataClient.gson parses the body into UserChatRoomListResponse. On failure, the
 * function returns Result.Error holding an IOException that joins the status code with the reason
 * phrase, or with a message taken from the error body.
 */
package com.melmetix.engagementsdk.chat.data.repository

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.chat.data.remote.UserChatRoomListResponse
import com.melmetix.engagementsdk.core.services.network.EngagementDataClientImpl
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.core.utils.LogLevel
import com.melmetix.engagementsdk.core.utils.addAuthorizationBearer
import com.melmetix.engagementsdk.core.utils.addUserAgent
import com.melmetix.engagementsdk.core.utils.handler
import com.melmetix.engagementsdk.core.utils.minimumLogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

internal suspend fun getCurrentUserChatRoomListRemoteCall(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody?,
    accessToken: String?,
    dataClient: EngagementDataClientImpl,
    fullErrorJson: Boolean
) = withContext(Dispatchers.IO) {
    // Only whether a token exists is logged, never its value; handler, when set, gets the same
    // line.
    if (LogLevel.Debug >= minimumLogLevel) {
        val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
        val message = "url : $url ,has AccessToken:${accessToken != null}"
        LogLevel.Debug.logger.invoke(tag, message)
        handler?.invoke(message)
    }
    val request = Request.Builder()
        .url(url)
        .method(requestType.name, requestBody)
        .addUserAgent()
        .addAuthorizationBearer(accessToken)
        .build()

    // execute() blocks until the response arrives, hence the IO dispatcher; a network failure
    // throws out of this function rather than becoming Result.Error.
    val response = dataClient.client.newCall(request).execute()
    if (response.isSuccessful) {
        val bodyString = response.body?.string()
        // A missing or empty body becomes "{}" so Gson returns an object rather than null.
        val result = if (bodyString.isNullOrEmpty()) "{}" else bodyString
        val responseObject = dataClient.gson.fromJson<UserChatRoomListResponse>(
            result,
            object : TypeToken<UserChatRoomListResponse>() {}.type
        )
        Result.Success(responseObject)
    } else {
        val bodyString = response.body?.string()
        var errorMessage = response.message

        if (LogLevel.Error >= minimumLogLevel) {
            val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
            if (bodyString != null) {
                LogLevel.Error.logger.invoke(tag, bodyString)
            }
            handler?.invoke(bodyString.toString())
        }
        try {
            // without a response message, the error body supplies it
            if (errorMessage.isEmpty()) {
                // For code 404, an empty reason phrase and body {"detail":"Not found"}, the error
                // reads "response code : 404 - Not found". With fullErrorJson, the whole JSON text
                // replaces the detail. A body that is absent, not JSON or not an object leaves the
                // message empty.
                val json = JsonParser.parseString(bodyString).asJsonObject
                errorMessage = if (fullErrorJson) json.toString() else json.get("detail")?.asString ?: ""
            }
        } catch (ex: Exception) {
        }
        Result.Error(java.io.IOException("response code : ${response.code} - $errorMessage"))
    }
}
