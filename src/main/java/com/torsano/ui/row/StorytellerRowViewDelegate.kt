package com.torsano.ui.row

import com.torsano.domain.ClientAd
import com.torsano.domain.ClientStory
import com.torsano.domain.UserActivity
import com.torsano.domain.UserActivityData
import com.torsano.services.Error

/**
 * A delegate to handle click events from a StorytellerRowView to the containing activity/view
 */
interface StorytellerRowViewDelegate {

    /**
     * A function signaling to the delegate that a tile became visible.
     *
     * @param storyIndex The index of the story the visible tile represents
     */
    fun tileBecameVisible(storyIndex: Int)
    /**
     * Called when an event occurs that the SDK thinks should be tracked in an analytics provider
     *
     * @param type the type of event the user is responsible for
     * @param data Contains metadata that you may want to attach to the analytics event.
     */
    fun onUserActivityOccurred(type: UserActivity.EventType, data: UserActivityData)

    /**
     * Called when a story is dismissed.
     */
    fun onStoryDismissed()

    /**
     * The delegate is notified when a swipeUp occurs.
     *
     * @param swipeUpUrl a string representing the url the user swiped up to.
     */
    fun userSwipedUpToApp(swipeUpUrl: String)

    /**
     * Called when story loading (content data) has begun.
     */
    fun onStoryDataLoadStarted()

    /**
     *Delegate method to be notified when loading finishes. If the load was successful
     * the value passed to success will be true, and error will be null. If a failure occurred
     * success will be false and error will be the error that occurred.
     *
     * @param success true if the load was successful, otherwise false.
     * @param error the error that occurred, or null if the load was successful.
     * @param dataCount equal to the amount of stories.
     */
    fun onStoryDataLoadComplete(success: Boolean, error: Error?, dataCount: Int)

    /**
     * Called when a row appears onscreen and will include ClientStories, which the SDK wants to try and populate
     * with ClientAds. This is your opportunity to get ads for the provided indexs.
     *
     * This function doesn't have a return value, but rather a method of callback.
     *
     *
     * @param stories the provided "slots" the SDK is about to populated
     * @param onComplete a callback to notify the SDK that you have created the requested ads.
     *
     * @see ClientAd
     * @see ClientStory
     */
    fun getAdsForRow(stories: List<ClientStory>, onComplete: (List<ClientAd>) -> Unit)
}
