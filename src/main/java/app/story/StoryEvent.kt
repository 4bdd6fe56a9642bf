/*
 * Events for a story pager. Each event carries the story's index and id. The first group reports
 * what happens to a story, such as opening, progress, liking and completion. The second group
 * drives the pager's own navigation, transitions, swipes and content playback.
 */
package app.story

import android.net.Uri

/**
 * Every subclass passes index and id to this base class. Consumers can therefore read storyIndex
 * and storyId without matching the subtype.
 */
sealed class StoryEvent(val storyIndex: Int, val storyId: String) {
    /**
     * These are plain classes, not data classes, so two events with equal fields are still
     * unequal.
     */
    class Started(index: Int, storyId: String) : StoryEvent(index, storyId)
    /**
     * The only event that carries an image Uri.
     */
    class ThumbnailReady(index: Int, storyId: String, val thumbnail: Uri) : StoryEvent(index, storyId)
    class Opened(index: Int, storyId: String) : StoryEvent(index, storyId)
    class Dismissed(index: Int, storyId: String) : StoryEvent(index, storyId)
    class Resumed(index: Int, storyId: String) : StoryEvent(index, storyId)
    class Paused(index: Int, storyId: String) : StoryEvent(index, storyId)
    class Shared(index: Int, storyId: String) : StoryEvent(index, storyId)
    class Viewed(index: Int, storyId: String) : StoryEvent(index, storyId)
    /**
     * The only event that carries a Float progress value.
     */
    class Progress(index: Int, storyId: String, val progress: Float) : StoryEvent(index, storyId)
    class Skipped(index: Int, storyId: String) : StoryEvent(index, storyId)
    class Liked(index: Int, storyId: String) : StoryEvent(index, storyId)
    class Completed(index: Int, storyId: String) : StoryEvent(index, storyId)

    // The pager's own events (StoryPagerViewModel.eventLiveData and transitionEvents).
    class NavigateToStory(index: Int, storyId: String) : StoryEvent(index, storyId)
    /**
     * ReloadStory and ResetStory carry no payload beyond index and id.
     */
    class ReloadStory(index: Int, storyId: String) : StoryEvent(index, storyId)
    class ResetStory(index: Int, storyId: String) : StoryEvent(index, storyId)
    class StorySwipeTransitionCancelled(index: Int, storyId: String) : StoryEvent(index, storyId)
    class StorySwipeTransitionIdle(index: Int, storyId: String) : StoryEvent(index, storyId)
    class OpenTransitionStart(index: Int, storyId: String) : StoryEvent(index, storyId)
    class DismissTransitionStart(index: Int, storyId: String) : StoryEvent(index, storyId)
    class ResumeStory(index: Int, storyId: String) : StoryEvent(index, storyId)
    class ResumeContent(index: Int, storyId: String) : StoryEvent(index, storyId)
    class PlayContent(index: Int, storyId: String) : StoryEvent(index, storyId)
    class NextContent(index: Int, storyId: String) : StoryEvent(index, storyId)
    class SwipeStarted(index: Int, storyId: String) : StoryEvent(index, storyId)
    class SwipeCancelled(index: Int, storyId: String) : StoryEvent(index, storyId)
    class SwipeEnded(index: Int, storyId: String) : StoryEvent(index, storyId)
    class StoryChanged(index: Int, storyId: String) : StoryEvent(index, storyId)
}
