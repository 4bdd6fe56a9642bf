/*
 * Shows the leaderboard for the id kept in saved state and derives the user's own entry from each
 * emitted list. Whenever that id is set, `switchMap` drops the previous subscription and observes
 * the companion's entry flow for the new id. Flow failures are posted to the inherited error state
 * rather than ending the UI stream silently. `refresh` writes the same id back to force a new
 * subscription, and a separate flag toggles the full view.
 */
package com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard

import ag.sportradar.spott.engagement.MelmeTixCompanion
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.rennotec.ui.base.viewmodel.BaseViewModel
import com.rennotec.ui.secondscreen.LeaderboardTranslations
import kotlinx.coroutines.flow.catch
import javax.inject.Inject

class MelmeTixLeaderboardViewModel @Inject constructor(
    melmeTixCompanion: MelmeTixCompanion,
    private val savedStateHandle: SavedStateHandle,
    translations: LeaderboardTranslations,
) : BaseViewModel(), LeaderboardTranslations by translations {

    private val leaderboardId = savedStateHandle.getLiveData<String>("leaderboard_id_")

    val leaderBoardEntries = leaderboardId.switchMap {
        melmeTixCompanion.observeLeaderboardEntries(it)
            .catch { throwable -> _errorState.postValue(throwable) }
            .asLiveData(viewModelScope.coroutineContext)
    }

    val myLeaderboardEntry: LiveData<LeaderBoardEntry?> =
        leaderBoardEntries.map(melmeTixCompanion::getMyLeaderboardEntry)

    private val _leaderBoardFull = MutableLiveData(false)
    val leaderBoardShowFull: LiveData<Boolean> get() = _leaderBoardFull
    /**
     * `!!` relies on the LiveData having started at false and only ever being flipped here, so its
     * value is never null.
     */
    fun toggleFullLeaderBoard() = _leaderBoardFull.let { it.value = !it.value!! }

    fun isLeaderboardEntryMine(entry: LeaderBoardEntry) =
        myLeaderboardEntry.value == entry

    /**
     * Setting the key again, even to the same id, emits on the saved-state LiveData, so
     * `switchMap` rebuilds the flow subscription.
     */
    fun refresh() = savedStateHandle.set("leaderboard_id_", leaderboardId.value)

}
