/*
 * Runs one authenticated HTTP request and turns the response into a Result of BlockedData. A
 * successful body is parsed with the client's Gson through BlockProfileTypeToken. A failure
 * becomes an IOException carrying the status code and a detail string, taken from the status
 * message or, when that is empty, from the JSON error body. Logging depends on minimumLogLevel and
 * is also passed to the optional handler.
 */
package com.melmetix.engagementsdk

import com.google.gson.JsonParser
import com.melmetix.engagementsdk.core.services.network.EngagementDataClientImpl
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.core.utils.LogLevel
import com.melmetix.engagementsdk.core.utils.addAuthorizationBearer
import com.melmetix.engagementsdk.core.utils.addUserAgent
import com.melmetix.engagementsdk.core.utils.handler
import com.melmetix.engagementsdk.core.utils.minimumLogLevel
import com.melmetix.engagementsdk.publicapis.BlockedData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException

internal suspend fun blockProfileRemoteCall(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody?,
    accessToken: String?,
    client: EngagementDataClientImpl,
    fullErrorJson: Boolean = true
): Result<BlockedData> {
    // execute() blocks, so the whole call runs on the IO dispatcher; exceptions thrown by
    // execute() are not caught here and reach the caller.
    return withContext(Dispatchers.IO) {
        if (LogLevel.Debug >= minimumLogLevel) {
            // Only whether a token exists is logged, never its value.
            val message = "url : $url ,has AccessToken:${accessToken != null}"
            val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
            LogLevel.Debug.logger(tag, message)
            handler?.invoke(message)
        }

        val request = Request.Builder()
            .url(url)
            .method(requestType.name, requestBody).addUserAgent()
            .addAuthorizationBearer(accessToken)
            .build()
        val response = client.client.newCall(request).execute()
        if (response.isSuccessful) {
            val bodyString = response.body?.string()
            // A missing or empty body becomes "{}" so Gson builds an empty BlockedData instead of
            // returning null.
            val json = if (bodyString.isNullOrEmpty()) "{}" else bodyString
            Result.Success(
                client.gson.fromJson(
                    json,
                    BlockProfileTypeToken().type
                )
            )
        } else {
            val body = response.body?.string()
            // Parsed lazily, only when the status message is empty; a null, malformed or
            // non-object body throws inside the try below.
            val errorJson by lazy { JsonParser.parseString(body).asJsonObject }
            var errorDetails = response.message

            if (LogLevel.Error >= minimumLogLevel) {
                val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
                if (body != null) {
                    LogLevel.Error.logger(tag, body)
                }
                handler?.invoke(body.toString())
            }
            try {
                if (errorDetails.isEmpty()) {
                    // With fullErrorJson false, a 403 with an empty message and body
                    // {"detail":"gone"} yields "response code : 403 - gone".
                    errorDetails = if (fullErrorJson) errorJson.toString() else {
                        errorJson
                            .get("detail")?.asString ?: errorDetails
                    }
                }
            } catch (e: RuntimeException) {
                // Nothing to do, the string will remain unchanged
            }

            Result.Error(IOException("response code : ${response.code} - $errorDetails"))
        }
    }
}
