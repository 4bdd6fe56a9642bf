/*
 * Sends a DELETE for one block id and reports the outcome to the callback. execute builds the URL
 * from the base and the id and reads the user token. Inside safeRemoteApiCall it moves to the IO
 * dispatcher to run the blocking OkHttp call. A 2xx reply is parsed into an empty response; any
 * other status becomes an error Result holding the code and a description. Whatever
 * safeRemoteApiCall yields is handed to processResult.
 */
package com.melmetix.engagementsdk

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.exceptionhelpers.safeRemoteApiCall
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.core.utils.LogLevel
import com.melmetix.engagementsdk.core.utils.addAuthorizationBearer
import com.melmetix.engagementsdk.core.utils.addUserAgent
import com.melmetix.engagementsdk.core.utils.handler
import com.melmetix.engagementsdk.core.utils.minimumLogLevel
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody

internal class UnBlockProfileRequest(
    private val sdk: EngagementSDK,
    private val baseUrl: String,
    private val blockId: String,
    private val melmeTixCallback: MelmeTixCallback<MelmeTixEmptyResponse>) {

    suspend fun execute() {
        val dataClient = sdk.dataClient
        // The id is appended directly after baseUrl and followed by a slash, so baseUrl must end
        // with its own separator. toHttpUrl runs before safeRemoteApiCall, so a malformed URL
        // throws out of execute instead of becoming an error Result.
        val url = "$baseUrl$blockId/".toHttpUrl()
        val requestType = RequestType.DELETE
        val accessToken = sdk.getUserAccessToken()
        val requestBody: RequestBody? = null
        val fullErrorJson = true
        safeRemoteApiCall<MelmeTixEmptyResponse> {
            // newCall(...).execute() blocks the thread it runs on, so the request is moved off the
            // caller's dispatcher.
            withContext(Dispatchers.IO) {
                log(LogLevel.Debug, "url : $url ,has AccessToken:${accessToken != null}")
                val request = Request.Builder()
                    .url(url)
                    .method(requestType.name, requestBody)
                    .addUserAgent()
                    .addAuthorizationBearer(accessToken)
                    .build()
                val response = dataClient.client.newCall(request).execute()
                val result: Result<MelmeTixEmptyResponse>
                if (response.isSuccessful) {
                    val data = response.body?.string()
                    // A missing or empty body is parsed as "{}", so a success with no content
                    // still produces a model.
                    val model = dataClient.gson.fromJson<MelmeTixEmptyResponse>(
                        if (data.isNullOrEmpty()) "{}" else data,
                        object : TypeToken<MelmeTixEmptyResponse>() {}.type
                    )
                    result = Result.Success(model)
                } else {
                    val errorBody = response.body?.string()
                    // The lazy delegate parses the body only when the status line has no reason
                    // phrase, so a non-JSON body is ignored in the common case.
                    val errorJson by lazy { JsonParser.parseString(errorBody).asJsonObject }
                    var errorDescription = response.message
                    log(LogLevel.Error, errorBody)
                    // Bad JSON, or JSON that is not an object, throws a RuntimeException subclass;
                    // catching it keeps the status message as the description. Because
                    // fullErrorJson is true, a 404 with no reason phrase and body {"detail":"x"}
                    // gives "response code : 404 - {"detail":"x"}".
                    try {
                        if (errorDescription.isEmpty()) {
                            errorDescription = if (fullErrorJson)
                                errorJson.toString() else
                                errorJson.get("detail")?.asString ?: ""
                        }
                    } catch (npe: RuntimeException) {
                        // fall back to the response message
                    }
                    result = Result.Error(IOException("response code : ${response.code} - $errorDescription"))
                }
                result
            }
        }.let {
            melmeTixCallback.processResult(it)
        }
    }

    private fun log(level: LogLevel, message: Any?) {
        // Messages below minimumLogLevel are dropped entirely. A null message skips the logger,
        // but the handler still receives the text "null".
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
