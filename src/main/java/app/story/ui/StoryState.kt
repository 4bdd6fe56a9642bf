package app.story.ui

import android.content.Context
import android.view.View

// The row's side of the open pager (the row view's listener, reached through DelegatingStoryListener).
interface StoryState {
    fun onPagerDismissed()
    fun scrollToStory(currentStoryId: String)
    fun stopStory(stopStoryId: String, onResult: (Context, View?) -> Unit)
}
