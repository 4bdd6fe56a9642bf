/*
 * Runs one blocking HTTP call on the IO dispatcher and turns the reply into a Result holding a
 * LeaderBoardEntryResult. It builds the request from the URL, method name and body, adds user
 * agent and bearer headers, and sends it through the data client's HTTP client. A successful reply
 * is decoded with the client's Gson, and any other status becomes an IOException wrapped in
 * Result.Error.
 */
package com.melmetix.engagementsdk

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntryResult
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

private suspend fun remoteCallLeaderBoardEntryResult(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody,
    accessToken: String?,
    dataClient: EngagementDataClientImpl,
    fullErrorJson: Boolean
): Result<LeaderBoardEntryResult> = withContext(Dispatchers.IO) {
    var r: Result<LeaderBoardEntryResult>
        // Only whether a token is present is logged, not the token itself, and only when debug
        // passes the minimum level.
        if (LogLevel.Debug >= minimumLogLevel) {
            val debugMessage = "url : $url ,has AccessToken:${accessToken != null}"
            LogLevel.Debug.logger.invoke(CoroutineScope::class.java.canonicalName ?: "com.melmetix", debugMessage)
            handler?.invoke(debugMessage)
        }
        val httpRequest = Request.Builder().url(url).method(requestType.name, requestBody)
            .addUserAgent()
            .addAuthorizationBearer(accessToken)
            .build()
        // execute() blocks, which is why the body runs inside withContext(Dispatchers.IO); a
        // transport failure throws out of this function rather than becoming a Result.Error.
        val response = dataClient.client.newCall(httpRequest).execute()
        if (response.isSuccessful) {
            // An empty body is parsed as an empty JSON object
            val body = response.body?.string().let { if (it.isNullOrEmpty()) "{}" else it }
            val genericResponse: LeaderBoardEntryResult = dataClient.gson.fromJson(
                body,
                object : TypeToken<LeaderBoardEntryResult>() {}.type
            )
            r = Result.Success(genericResponse)
        } else {
            val errMsg = response.body?.string()
            var message = response.message
            // Lazy, so the body is parsed as JSON only when the status message is empty and the
            // text is needed.
            val errBody by lazy { JsonParser.parseString(errMsg).asJsonObject }
            if (LogLevel.Error >= minimumLogLevel) {
                if (errMsg != null) {
                    LogLevel.Error.logger.invoke(CoroutineScope::class.java.canonicalName ?: "com.melmetix", errMsg)
                }
                handler?.invoke(errMsg.toString())
            }
            // Any RuntimeException from parsing or reading the field leaves message as the empty
            // status text.
            try {
                // Without a status message, the error body supplies the text
                if (message.isEmpty()) {
                    if (fullErrorJson) message = errBody.toString()
                    else message = errBody["detail"]?.asString ?: ""
                }
            } catch (e: RuntimeException) {
            }
            // Example: a 404 with an empty status message and body {"detail":"Not found"} gives
            // "response code : 404 - Not found", or the whole JSON object text when fullErrorJson
            // is true.
            r = Result.Error(IOException("response code : ${response.code} - $message"))
        }
    return@withContext r
}
