package com.melmetix.engagementsdk.core.services.network

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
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
 * Internal Method for wrapping the okhttp call in one place, which resolving the result and apply log handling based on response ok or fail.
 * @url HttpUrl : okhttp HttpUrl object
 * @requestType RequestType: request type
 * @requestBody RequestBody: request body
 * @accessToken: User access token
 * @fullErrorJson: use the whole error json as the error message instead of its "detail" field
 */
internal suspend inline fun <reified T> EngagementDataClientImpl.remoteCall(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody,
    accessToken: String?,
    fullErrorJson: Boolean
): Result<T> = withContext(Dispatchers.IO) {
    // Debug log goes to the level's logger and the SDK handler when the minimum level allows it
    val debugLevel = LogLevel.Debug
    if (debugLevel >= minimumLogLevel) {
        val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
        // Only whether a token is present is logged, never the token itself.
        debugLevel.logger.invoke(tag, "url : $url ,has AccessToken:${accessToken!=null}")
        handler?.invoke("url : $url ,has AccessToken:${accessToken!=null}")
    }
    val request = Request.Builder().url(url)
        .method(requestType.name, requestBody)
        .addUserAgent()
        .addAuthorizationBearer(accessToken)
        .build()

    // execute() blocks; withContext(Dispatchers.IO) keeps that wait off the caller's dispatcher.
    val response = this@remoteCall.client.newCall(request).execute()

    return@withContext if (response.isSuccessful) {
        // The body can be read only once; a missing or empty one becomes "{}" so Gson returns an
        // object with default fields, not null.
        val stringResponse = response.body?.string()
        val parsedResponse = gson.fromJson<T>(
            stringResponse.takeIf { !it.isNullOrEmpty() } ?: "{}",
            object : TypeToken<T>() {}.type
        )
        Result.Success(parsedResponse)
    } else {
        val errorBody = response.body?.string()
        val errorJson = runCatching { JsonParser.parseString(errorBody) }.getOrNull()

        val jObject = errorJson?.takeIf { it.isJsonObject }?.asJsonObject
        // Empty when the server sends no reason phrase, e.g. over HTTP/2; only then is the body
        // used for the message.
        var errorMessage = response.message
        val errorLevel = LogLevel.Error
        if (errorLevel >= minimumLogLevel) {
            val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
            if (errorBody != null) {
                errorLevel.logger.invoke(tag, errorBody)
            }
            handler?.invoke(errorBody.toString())
        }
        try {
            if(errorMessage.isEmpty())
            if(fullErrorJson){
                errorMessage=jObject?.toString() ?: errorBody.orEmpty()
            }else{
                 // A missing "detail" key gives an empty message.
                 errorMessage = jObject?.get("detail")?.asString?:""
            }
        }catch (ex:NullPointerException){}
        Result.Error(
            IOException(
                "response code : ${response.code} - $errorMessage",
            )
        )
    }
}
