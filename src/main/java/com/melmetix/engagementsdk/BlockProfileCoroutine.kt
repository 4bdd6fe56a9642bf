package com.melmetix.engagementsdk

import com.google.gson.JsonObject
import com.melmetix.engagementsdk.core.exceptionhelpers.safeRemoteApiCall
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.publicapis.BlockedData
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts a block request for profileId and passes the Result to melmeTixCallback. Only the remote
 * call sits inside safeRemoteApiCall.
 */
internal suspend fun blockProfileCoroutine(
    melmeTixEngagementSDK: EngagementSDK,
    url: String,
    profileId: String,
    melmeTixCallback: MelmeTixCallback<BlockedData>
) {
    val dataClient = melmeTixEngagementSDK.dataClient
    // profile id is escaped by the JSON writer
    val requestBody = JsonObject().apply { addProperty("blocked_profile_id", profileId) }.toString()
        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    val accessToken = melmeTixEngagementSDK.getUserAccessToken()
    // toHttpUrl throws on a malformed url before any request is sent, and this is outside
    // safeRemoteApiCall, so it reaches the caller.
    val httpUrl = url.toHttpUrl()
    melmeTixCallback.processResult(
        safeRemoteApiCall({
            blockProfileRemoteCall(
                httpUrl,
                RequestType.POST,
                requestBody,
                accessToken,
                dataClient
            )
        })
    )
}
