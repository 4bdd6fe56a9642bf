/*
 * Sealed set of events the story pager reacts to: moves to a content group, page or story; back
 * and dismiss; share requests; user pause and resume; and vertical drag progress. The data classes
 * give value equality, so two events with equal fields compare equal. The objects carry no payload
 * and exist as single instances.
 */
package app.story

import app.content.model.ContentGroup

internal sealed class PagerEvent {
    data class NavigateToGroup(val contentGroup: ContentGroup) : PagerEvent()
    data class NavigateToNextPage(val targetPageIndex: Int) : PagerEvent()
    /**
     * Its payload matches NavigateToNextPage, so handlers tell the two apart only by matching on
     * the subtype.
     */
    data class NavigateToNextPageExpired(val targetPageIndex: Int) : PagerEvent()
    data class NavigateToPreviousPage(val targetPageIndex: Int) : PagerEvent()
    data class NavigateToNextStory(val isSkip: Boolean) : PagerEvent()
    object NavigateBack : PagerEvent()

    data class ShareContentRequested(val shareAsLink: Boolean) : PagerEvent()
    data class UserPause(val hideOverlay: Boolean) : PagerEvent()
    data class UserResume(val isAd: Boolean) : PagerEvent()
    object Dismiss : PagerEvent()

    // A vertical drag on a story page (StoryGestureHandler): its offset from the start, and its end.
    data class DragMoved(val storyIndex: Int, val storyId: String, val progress: Float) : PagerEvent()
    data class DragFinished(val storyIndex: Int, val storyId: String) : PagerEvent()
}
