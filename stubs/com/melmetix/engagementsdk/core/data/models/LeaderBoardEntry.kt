// Stand-in for the vendor chat/widget SDK (not served by any registry): one row of a leaderboard as
// the chat back end sends it.
package com.melmetix.engagementsdk.core.data.models

data class LeaderBoardEntry(
    val profile_id: String,
    val profile_nickname: String,
    val rank: Int,
    val score: Int
)
