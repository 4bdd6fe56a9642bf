/*
 * Moves a chat room fetch onto the IO dispatcher: fetchChatRoomRemoteCall suspends its caller,
 * switches to Dispatchers.IO and calls fetchChatRoomRequest there with all six arguments
 * unchanged.
 */
package com.melmetix.engagementsdk.chat.data.repository

import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.core.services.network.EngagementDataClientImpl
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.RequestBody

internal suspend fun fetchChatRoomRemoteCall(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody?,
    accessToken: String?,
    dataClient: EngagementDataClientImpl,
    fullErrorJson: Boolean
): Result<ChatRoom> = withContext(Dispatchers.IO) {
    // Its Result, or any exception it throws, passes straight back to the caller.
    fetchChatRoomRequest(
        url, requestType, requestBody, accessToken, dataClient,
        fullErrorJson
    )
}
