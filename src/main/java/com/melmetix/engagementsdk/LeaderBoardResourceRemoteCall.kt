/*
 * Fetches a leaderboard resource with the same request, logging and error handling as the entry
 * call, but decodes into LeaderBoardResource. The work runs on Dispatchers.IO because OkHttp's
 * execute() blocks. Debug logging reports the URL and whether a token is present. Error responses
 * are logged in full and passed to the optional handler, then summarised as "response code :
 * <code> - <message>".
 */
package com.melmetix.engagementsdk

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.LeaderBoardResource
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

suspend fun fetchLeaderBoardResource(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody?,
    accessToken: String?,
    dataClient: EngagementDataClientImpl,
    fullErrorJson: Boolean
) = withContext(Dispatchers.IO) {
    // The log-level check comes first, so the message string is built only when debug output is
    // enabled.
    if (LogLevel.Debug >= minimumLogLevel) {
        val debugMessage = "url : $url ,has AccessToken:${accessToken != null}"
        // The tag is the coroutine scope's class name, with "com.melmetix" used when no canonical
        // name exists.
        val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
        LogLevel.Debug.logger(tag, debugMessage)
        handler?.invoke(debugMessage)
    }

    val request =
        Request.Builder().url(url).method(requestType.name, requestBody).addUserAgent().addAuthorizationBearer(accessToken).build()

    val response = dataClient.client.newCall(request).execute()
    if (response.isSuccessful) {
        val resultDataClass: LeaderBoardResource = dataClient.gson.fromJson(
            response.body?.string().let { if (it.isNullOrEmpty()) "{}" else it },
            object : TypeToken<LeaderBoardResource>() {}.type
        )
        Result.Success<LeaderBoardResource>(resultDataClass)
    } else {
        val respBodyStr = response.body?.string()
        // runCatching covers a missing body, malformed JSON and a non-object root, leaving
        // respBody null in each case.
        val respBody = runCatching { JsonParser.parseString(respBodyStr).asJsonObject }.getOrNull()
        var msg = response.message
        if (LogLevel.Error >= minimumLogLevel) {
            val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
            if (respBodyStr != null) {
                LogLevel.Error.logger(tag, respBodyStr)
            }
            // The handler receives the text "null" when the error response had no body.
            handler?.invoke(respBodyStr.toString())
        }
        try {
            if (msg.isEmpty()) {
                // With fullErrorJson the whole error object is used as the message; otherwise only
                // its "detail" field is used, and the message is empty when either is absent.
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
