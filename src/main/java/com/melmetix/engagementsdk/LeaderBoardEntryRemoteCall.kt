/*
 * Performs one blocking HTTP call for a leaderboard entry on the IO dispatcher and turns the reply
 * into a Result. The request carries the caller's method, body and optional bearer token. A
 * successful body is parsed with the client's Gson into LeaderBoardEntry. Any other status becomes
 * Result.Error holding an IOException whose message combines the status code with the reason
 * phrase or details from the error body.
 */
package com.melmetix.engagementsdk

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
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

/**
 * Exceptions thrown by execute() itself are not caught here and reach the caller.
 */
suspend fun fetchLeaderBoardEntry(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody?,
    accessToken: String?,
    dataClient: EngagementDataClientImpl,
    fullErrorJson: Boolean
) = withContext(Dispatchers.IO) {
    if (LogLevel.Debug >= minimumLogLevel) {
        // Only whether a token exists is logged, never the token value.
        val debugMessage = "url : $url ,has AccessToken:${accessToken != null}"
        val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
        LogLevel.Debug.logger(tag, debugMessage)
        handler?.invoke(debugMessage)
    }

    val request =
        Request.Builder().url(url).method(requestType.name, requestBody).addUserAgent().addAuthorizationBearer(accessToken).build()

    val response = dataClient.client.newCall(request).execute()
    if (response.isSuccessful) {
        val resultDataClass: LeaderBoardEntry = dataClient.gson.fromJson(
            response.body?.string().let { if (it.isNullOrEmpty()) "{}" else it },
            object : TypeToken<LeaderBoardEntry>() {}.type
        )
        Result.Success<LeaderBoardEntry>(resultDataClass)
    } else {
        // The body is read once into a string, because an OkHttp body cannot be consumed twice.
        val respBodyStr = response.body?.string()
        // A body that is not a JSON object gives null rather than an exception.
        val respBody = runCatching { JsonParser.parseString(respBodyStr).asJsonObject }.getOrNull()
        var msg = response.message
        if (LogLevel.Error >= minimumLogLevel) {
            val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
            if (respBodyStr != null) {
                LogLevel.Error.logger(tag, respBodyStr)
            }
            handler?.invoke(respBodyStr.toString())
        }
        try {
            // The body is used only when the reason phrase is empty; for example, 404 with body
            // {"detail":"Not found"} and fullErrorJson false gives "response code : 404 - Not
            // found".
            if (msg.isEmpty()) {
                msg = if (fullErrorJson) {
                    respBody?.toString() ?: ""
                } else {
                    respBody?.get("detail")?.asString ?: ""
                }
            }
        } catch (e: NullPointerException) {
        }
        Result.Error(IOException("response code : ${response.code} - $msg"))
    }
}
