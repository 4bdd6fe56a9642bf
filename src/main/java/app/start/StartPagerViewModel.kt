package app.start

import androidx.lifecycle.MutableLiveData

import app.reading.PrefsService

import app.story.ui.KoinViewModel

class StartPagerViewModel(
    val startStoryId: String,
    prefsService: PrefsService
) : KoinViewModel() {
    val navigation = MutableLiveData<NavigationEvent>()

    /**
     * Creating this view model marks the onboarding as seen (isOnboarding), before any navigation.
     */
    init {
        prefsService.isOnboarding = true
    }
}
