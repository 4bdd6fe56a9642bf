/*
 * Sends one blocking HTTP request on the IO dispatcher and maps the reply to a Result of
 * LeaderBoardResource. It builds the request with user agent and bearer headers and executes it on
 * the data client. A successful body is decoded with the client's Gson, using a type taken from a
 * small TypeToken helper. Any other status is turned into an IOException wrapped in Result.Error,
 * with the error body logged and passed to the optional handler.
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

private suspend fun remoteCallLeaderBoardResource(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody,
    accessToken: String?,
    dataClient: EngagementDataClientImpl,
    fullErrorJson: Boolean
): Result<LeaderBoardResource> = withContext(Dispatchers.IO) {
    // Starts as null, but both branches of the status check assign it, so the non-null assertion
    // at the end holds whenever no exception is thrown.
    var r: Result<LeaderBoardResource>? = null
        if (LogLevel.Debug >= minimumLogLevel) {
            val debugMessage = "url : $url ,has AccessToken:${accessToken != null}"
            LogLevel.Debug.logger.invoke(CoroutineScope::class.java.canonicalName ?: "com.melmetix", debugMessage)
            handler?.invoke(debugMessage)
        }
        val httpRequest = Request.Builder().url(url).method(requestType.name, requestBody)
            .addUserAgent()
            .addAuthorizationBearer(accessToken)
            .build()
        // A network failure from execute() propagates as an exception instead of producing a
        // Result.Error.
        val response = dataClient.client.newCall(httpRequest).execute()
        if (response.isSuccessful) {
            // An empty body is parsed as an empty JSON object
            val body = response.body?.string().let { if (it.isNullOrEmpty()) "{}" else it }
            val genericResponse: LeaderBoardResource = dataClient.gson.fromJson(
                body,
                leaderBoardResourceTypeToken().type
            )
            r = Result.Success(genericResponse)
        } else {
            var message = response.message
            // The body is read once and reused for logging and for the lazy JSON parse, since an
            // OkHttp response body can be consumed only once.
            val errMsg = response.body?.string()

            val errBody by lazy { JsonParser.parseString(errMsg).asJsonObject }
            if (LogLevel.Error >= minimumLogLevel) {
                if (errMsg != null) {
                    LogLevel.Error.logger.invoke(CoroutineScope::class.java.canonicalName ?: "com.melmetix", errMsg)
                }
                handler?.invoke(errMsg.toString())
            }
            try {
                // Without a status message, the error body supplies the text
                if (message.isEmpty()) {
                    // With fullErrorJson the whole JSON object text becomes the message; otherwise
                    // only its "detail" string is used, or an empty string when that field is
                    // absent.
                    if (fullErrorJson) message = errBody.toString()
                    else message = errBody["detail"]?.asString ?: ""
                }
            } catch (e: RuntimeException) {
            }
            // Example: a 500 with a non-empty status message "Server Error" keeps that text,
            // giving "response code : 500 - Server Error" without parsing the body.
            r = Result.Error(IOException("response code : ${response.code} - $message"))
        }
    return@withContext r!!
}

/**
 * The anonymous subclass lets TypeToken read its type argument at runtime, so Gson is given the
 * full declared type to decode into.
 */
private fun leaderBoardResourceTypeToken(): TypeToken<LeaderBoardResource> =
    object : TypeToken<LeaderBoardResource>() {}
