/*
 * Sends a user request through OkHttp on the IO dispatcher and returns the outcome as a Result of
 * MelmeTixUser. Before the blocking call, it logs the URL and whether a token is present. On
 * success, the body is parsed with Gson. On failure, the raw error body is logged and an
 * IOException is built whose message pairs the status code with the reason phrase, or with text
 * from the JSON error body when that phrase is empty.
 */
package com.melmetix.engagementsdk.core.services.network

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.MelmeTixUser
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

internal suspend fun EngagementDataClientImpl.patchUserRemoteCall(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody,
    accessToken: String?,
    fullErrorJson: Boolean
): Result<MelmeTixUser> = withContext(Dispatchers.IO) {
    // Debug log goes to the level's logger and the SDK handler when the minimum level allows it
    val debugLevel = LogLevel.Debug
    if (debugLevel >= minimumLogLevel) {
        val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
        debugLevel.logger.invoke(tag, "url : $url ,has AccessToken:${accessToken!=null}")
        handler?.invoke("url : $url ,has AccessToken:${accessToken!=null}")
    }
    val request = Request.Builder().url(url)
        .method(requestType.name, requestBody)
        .addUserAgent()
        .addAuthorizationBearer(accessToken)
        .build()

    // execute blocks until the response arrives, which is why the whole body runs inside
    // withContext(Dispatchers.IO).
    val response = this@patchUserRemoteCall.client.newCall(request).execute()

    return@withContext if (response.isSuccessful) {
        // A missing or empty body is parsed as "{}", so success yields a MelmeTixUser with default
        // fields instead of a null from Gson.
        val stringResponse = response.body?.string()
        val parsedResponse = gson.fromJson<MelmeTixUser>(
            stringResponse.takeIf { it.isNullOrEmpty().not() } ?: "{}",
            object : TypeToken<MelmeTixUser>() {}.type
        )
      Result.Success(parsedResponse)
    } else {
       val errorBody = response.body?.string()
       val errorJson = runCatching { JsonParser.parseString(errorBody) }.getOrNull()
       val jObject = errorJson?.takeIf { it.isJsonObject }?.asJsonObject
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
           // The body is consulted only when the reason phrase is empty; for example, a 404 with
           // an empty phrase and body {"detail":"Not found"} gives "response code : 404 - Not
           // found".
           if(errorMessage.isEmpty())
               if(fullErrorJson){
                   // A body that is not a JSON object leaves the message empty here.
                   errorMessage=jObject?.toString() ?: ""
               }else{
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
