/*
 * Implements LeaderboardTranslations with TranslationsManager lookups, each pairing a remote key
 * with a bundled string resource and created once at injection.
 */
package com.rennotec.ui.secondscreen

import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.TranslationsManager.Companion.getLiveTranslation
import androidx.lifecycle.LiveData
import com.rennotec.R
import javax.inject.Inject

class WidgetLeaderboardTranslations @Inject constructor(
    translationsManager: TranslationsManager
) : LeaderboardTranslations {
    override val leaderboardRank: LiveData<String> = translationsManager.getLiveTranslation("app_engagement_leaderboard_rank", R.string.engagement_leaderboard_rank)
    override val leaderboardMembers: LiveData<String> = translationsManager.getLiveTranslation("app_engagement_leaderboard_members", R.string.engagement_leaderboard_members)
    override val leaderboardScore: LiveData<String> = translationsManager.getLiveTranslation("app_engagement_leaderboard_score", R.string.engagement_leaderboard_score)
    /**
     * The name label is looked up under the key ending in _full, while its bundled resource is
     * engagement_leaderboard_name.
     */
    override val leaderboardName: LiveData<String> = translationsManager.getLiveTranslation("app_engagement_leaderboard_full", R.string.engagement_leaderboard_name)
}
