/*
 * Creates a chat room when oldChatRoomID is null, and otherwise updates that room, then reports
 * the outcome through melmeTixCallback. On success the returned room's fields are copied into a
 * ChatRoomInfo, which is passed with a null error. On failure the callback gets null data and the
 * exception's message.
 */
package com.melmetix.engagementsdk

import com.melmetix.engagementsdk.chat.ChatRoomInfo
import com.melmetix.engagementsdk.chat.Visibility
import com.melmetix.engagementsdk.chat.data.repository.ChatRepository
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback

internal suspend fun createUpdateChatRoomCoroutine(
    oldChatRoomID: String?,
    chatRepository: ChatRepository,
    title: String,
    visibility: Visibility,
    info: Pair<MelmeTixUser, EngagementSDK.SdkConfiguration>,
    melmeTixCallback: MelmeTixCallback<ChatRoomInfo>
) {
    val chatRoomId = if (oldChatRoomID == null)
        chatRepository
            .createChatRoom(title, visibility, info.second.createChatRoomUrl)
    else
        chatRepository
            .updateChatRoom(title, visibility, oldChatRoomID, info.second.chatRoomDetailUrlTemplate)

    // An exception without a message reaches the callback with both arguments null.
    when (chatRoomId) {
        is Result.Success -> melmeTixCallback.onResponse(
            ChatRoomInfo(
                chatRoomId.data.id,
                chatRoomId.data.title,
                chatRoomId.data.visibility,
                chatRoomId.data.contentFilter,
                chatRoomId.data.customData
            ),
            null
        )
        is Result.Error -> melmeTixCallback.onResponse(null, chatRoomId.exception.message)
    }
}
