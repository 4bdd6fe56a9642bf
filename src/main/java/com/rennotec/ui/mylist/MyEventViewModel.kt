/*
 * Backs an event list by handing translations and list behaviour to the injected objects, and
 * takes login state from the settings. The list is refreshed once at creation and again after each
 * sign-in. Opening an event goes through the video click delegate inside viewModelScope. Browsing
 * for more pushes a home item onto the shared navigation subject.
 */
package com.rennotec.ui.mylist

import ag.sportradar.android.spott.api.model.NavItem
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.video.VideoClickDelegate
import ag.sportradar.spott.mpp.MPPSettings
import ag.sportradar.spott.mpp.mylist.MyListProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.rennotec.ui.base.viewmodel.BaseLoginViewModel
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MyEventViewModel @Inject constructor(
    translations: MyEventsTranslations,
    private val videoClickDelegate: VideoClickDelegate,
    myListProvider: MyListProvider,
    private val navLinks: PublishSubject<NavItem>,
    mppSettings: MPPSettings
) : BaseLoginViewModel(),
    MyEventsTranslations by translations,
    MyListProvider by myListProvider {

    private val isUserLoggedIn: LiveData<Boolean> = mppSettings.localLoginState

    // Loading while either the base view model or the list provider is loading
    override val loadingState: LiveData<Boolean>
        get() = combine(listOf(_loadingState, myListLoadingState)) { combineLoading(it) }.asLiveData()

    init {
        // Runs during construction, so loading starts without any call from the view.
        refresh()
    }

    fun isUserLoggedIn(): LiveData<Boolean> = isUserLoggedIn

    override fun onUserSignedIn() {
        refresh()
    }

    fun openEvent(video: Video) {
        viewModelScope.launch {
            // Running in viewModelScope means the click handling is cancelled when the view model
            // is cleared.
            requireAction(videoClickDelegate.onVideoClick(video))
        }
    }

    fun browseMoreEvents() {
        // This only emits NAV_HOME on the injected subject and does not navigate by itself.
        navLinks.onNext(NavItem.NAV_HOME)
    }
}
