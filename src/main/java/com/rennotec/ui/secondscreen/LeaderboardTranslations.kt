/*
 * Declares the four leaderboard column labels, each exposed as LiveData text that views can
 * observe.
 */
package com.rennotec.ui.secondscreen

import androidx.lifecycle.LiveData

interface LeaderboardTranslations {
    val leaderboardRank: LiveData<String>
    val leaderboardMembers: LiveData<String>
    val leaderboardScore: LiveData<String>
    val leaderboardName: LiveData<String>
}
