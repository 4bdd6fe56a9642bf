// Stand-in for the vendor chat/widget SDK (not served by any registry): a joined chat room. Its
// messages live on the chat back end (chat-rooms/{id}/messages/).
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

class MelmeTixChatSession(private val sdk: EngagementSDK, val chatRoomId: String) {

    internal var shouldDisplayAvatar = true
        private set

    fun setShouldDisplayAvatar(display: Boolean) {
        shouldDisplayAvatar = display
    }

    internal suspend fun messages(): List<MelmeTixChatMessage> =
        sdk.page(sdk.call("GET", "chat-rooms/$chatRoomId/messages/"), object : TypeToken<EngagementSDK.Page<MelmeTixChatMessage>>() {})

    internal suspend fun sendMessage(text: String): MelmeTixChatMessage =
        sdk.gson.fromJson(sdk.call("POST", "chat-rooms/$chatRoomId/messages/", mapOf("message" to text)), MelmeTixChatMessage::class.java)
}
