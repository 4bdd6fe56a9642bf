// Stand-in for the vendor chat/widget SDK (not served by any registry): one chat message as the
// chat back end sends it.
package com.melmetix.engagementsdk.publicapis

data class MelmeTixChatMessage(
    val id: String? = null,
    val sender_nickname: String? = null,
    val message: String? = null,
    val created_at: String? = null
)
