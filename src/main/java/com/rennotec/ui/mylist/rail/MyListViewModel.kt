/*
 * Supplies the list screen with its data, loading flag, empty-list text and click actions. It
 * implements MyListProvider by delegating to the injected provider, so the list, refresh and the
 * provider's loading state come from there. The loading flag merges the base view model's state
 * with the provider's. Video clicks are turned into MyListContentClick actions through
 * VideoClickDelegate and emitted on a shared flow that the fragment observes.
 */
package com.rennotec.ui.mylist.rail

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.TranslationsManager.Companion.getString
import ag.sportradar.android.spott.io.TranslationsManager.Companion.retrieve
import ag.sportradar.android.spott.ui.module.ModuleActionMixed
import ag.sportradar.android.spott.ui.module.ModulePageAction
import ag.sportradar.android.spott.ui.video.VideoClickDelegate
import ag.sportradar.spott.mpp.mylist.MyListProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.rennotec.R
import com.rennotec.ui.base.viewmodel.BaseViewModel
import com.rennotec.ui.more.MyAccountAction
import com.rennotec.ui.more.MyListContentClick
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MyListViewModel @Inject constructor(
    private val videoClickDelegate: VideoClickDelegate,
    translationsManager: TranslationsManager,
    myListProvider: MyListProvider
) : BaseViewModel(), MyListProvider by myListProvider {

    /**
     * R.string.mylist_empty is passed to retrieve as the default for the "app_mylist_empty" key.
     */
    val myListTranslationDescription: LiveData<String> = translationsManager.translationsData.map {
        it.retrieve("app_mylist_empty", translationsManager.getString(R.string.mylist_empty))
    }

    /**
     * Each read builds a new combined flow and LiveData, so callers should read it once and keep
     * the result.
     */
    override val loadingState: LiveData<Boolean>
        get() = combine(
            listOf(_loadingState, myListLoadingState)
        ) { states -> combineLoading(states) }.asLiveData()

    /**
     * No replay, so an action emitted while nothing collects is not delivered later.
     */
    private val _action = MutableSharedFlow<MyAccountAction>()
    val action: SharedFlow<MyAccountAction>
        get() = _action

    /**
     * Only ModuleActionMixed actions whose item is a Video produce an action; all others do
     * nothing.
     */
    fun onMyListItemClick(action: ModulePageAction) {
        if (action is ModuleActionMixed<*>
            && action.item is Video
        ) {
            // emit suspends, so it runs in viewModelScope and stops if the view model is cleared.
            viewModelScope.launch {
                _action.emit(
                    MyListContentClick(
                        videoClickDelegate.onVideoClick(action.item as Video)
                    )
                )
            }
        }
    }
}
