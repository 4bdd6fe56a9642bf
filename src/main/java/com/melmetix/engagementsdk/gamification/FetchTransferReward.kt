/*
 * Sends one HTTP request for a reward transfer and turns the response into a Result. A successful
 * response is parsed into a TransferRewardItem. Any other status becomes an IOException carrying
 * the status code and an error detail. The call blocks, so it runs on the IO dispatcher.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.services.network.EngagementDataClientImpl
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.core.utils.addAuthorizationBearer
import com.melmetix.engagementsdk.core.utils.addUserAgent
import com.melmetix.engagementsdk.core.utils.logDebug
import com.melmetix.engagementsdk.core.utils.logError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException

internal suspend fun fetchTransferReward(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody,
    accessToken: String?,
    client: EngagementDataClientImpl,
    fullErrorJson: Boolean
): Result<TransferRewardItem> = withContext(Dispatchers.IO) {
    logDebug {
        "url : $url ,has AccessToken:${accessToken != null}"
    }
    val request: Request = Request.Builder()
        .url(url)
        .method(requestType.name, requestBody)
        .addUserAgent()
        .addAuthorizationBearer(accessToken)
        .build()

    // execute() blocks the calling thread until the response arrives, which is why the whole
    // function is wrapped in withContext(Dispatchers.IO).
    val response = client.client.newCall(request).execute()
    if (response.isSuccessful) {
        var body: String? = response.body?.string()
        // A missing or empty body is replaced with "{}", so Gson builds an item with default
        // fields instead of returning null.
        if (body.isNullOrEmpty())
            body = "{}"
        val r: TransferRewardItem =
            client.gson.fromJson(body, object : TypeToken<TransferRewardItem>() {}.type)
        Result.Success(r)
    } else {
        var body: String? = response.body?.string()
        // The body is parsed lazily, only when the status message is empty. A body that is not a
        // JSON object throws inside the try below and is swallowed, so errorDetail keeps the
        // status message.
        val errorJson by lazy { JsonParser.parseString(body).asJsonObject }
        var errorDetail: String = response.message
        logError { body }
        try {
            // Without a status message, report the error JSON or its "detail" instead
            if (errorDetail.isEmpty()) {
                errorDetail = if (fullErrorJson) {
                    errorJson.toString()
                } else {
                    errorJson.get("detail")?.asString ?: ""
                }
            }
        } catch (e: java.lang.RuntimeException) {
            // do nothing
        }
        // For example, a 404 with an empty message and the body {"detail":"x"} gives "response
        // code : 404 - x" when fullErrorJson is false.
        Result.Error(IOException("response code : ${response.code} - $errorDetail"))
    }
}
