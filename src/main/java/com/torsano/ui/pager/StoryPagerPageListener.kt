/*
 * Turns the story pager's ViewPager2 callbacks into swipe events, activity tracking, story changes
 * and close requests on the activity's view model. onPageSelected switches user input off when the
 * pager lands on the first or last position, and onPageScrollStateChanged switches it back on at
 * the next idle state away from them. A drag records where it started and emits SwipeStarted. The
 * next idle state emits SwipeEnded, then either moves to the new story, closes the pager at an end
 * position, or emits SwipeCancelled when the page did not move.
 */
package com.torsano.ui.pager

import androidx.viewpager2.widget.ViewPager2
import com.torsano.domain.ClosedReason
import com.torsano.domain.UserActivity
import app.story.StoryEvent
import app.ui.extensions.fadeOut

class StoryPagerPageListener(private val activity: StoryPagerActivity) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        // Runs on every callback, before the repeat check below, so the transition thumbnail is
        // faded out even when the state repeats.
        activity.binding.storytellerStoryPagerTransitionThumbnail.fadeOut(0L, 0L, true)
        // Input is switched off in onPageSelected at the first and last positions; it is switched
        // back on at the next idle state away from those positions.
        val idleItem = activity.binding.viewPager.currentItem
        if (state == ViewPager2.SCROLL_STATE_IDLE &&
            idleItem != 0 && idleItem != activity.viewModel.stories.size - 1
        ) {
            activity.binding.viewPager.isUserInputEnabled = true
        }
        val model = activity.viewModel
        val currentItem = activity.binding.viewPager.currentItem
        val root = activity.binding.root
        // Only a state different from the stored one is handled, so a repeated state emits no
        // second swipe event.
        if (model.scrollState != state) {
            model.scrollState = state
            val stateName: String
            if (state != ViewPager2.SCROLL_STATE_IDLE) {
                if (state != ViewPager2.SCROLL_STATE_DRAGGING) {
                    // Any other non-idle state, in practice settling, gets an empty name and is
                    // therefore not logged below.
                    stateName = ""
                } else {
                    // Remembered so the following idle state can tell a page change from a swipe
                    // that came back to where it started.
                    model.dragStartIndex = currentItem
                    model.transitionEvents.value =
                        StoryEvent.SwipeStarted(model.storyIndex, model.currentStory.id)
                    stateName = "SCROLL_STATE_DRAGGING"
                }
            } else {
                model.transitionEvents.value =
                    StoryEvent.SwipeEnded(model.storyIndex, model.currentStory.id)
                // Example: a drag from item 2 that settles on 3 counts as a change, while one that
                // settles back on 2 emits SwipeCancelled. An idle state with no drag before it has
                // a null start, so it also counts as a change.
                if (model.dragStartIndex != currentItem) {
                    // A skip is tracked only for a change begun by a drag and not ending on item
                    // 0.
                    if (model.dragStartIndex != null && currentItem != 0) {
                        model.trackActivity(UserActivity.EventType.SKIPPED_STORY, view = root)
                    }
                    model.logger.debug(
                        "StoryPagerViewModel: handlePageChanged, ${model.storyIndex} -> $currentItem"
                    )
                    if (currentItem != model.storyIndex) {
                        val isFirst = currentItem == 0
                        // With 5 items, isLast is true for item 4 and isFirst for item 0.
                        val isLast = currentItem == model.stories.size - 1
                        if (!isFirst && !isLast) {
                            model.storyIndex = currentItem
                            model.currentStory = model.stories[currentItem]
                            model.transitionEvents.value =
                                StoryEvent.StoryChanged(model.storyIndex, model.currentStory.id)
                            // Both flags start clear for the new story, so they only describe the
                            // story now shown.
                            model.skipped = false
                            model.completed = false
                        } else {
                            // Swiping past either end closes the pager
                            model.close(
                                when {
                                    // Cases are tried in order, so a skip on the last story wins
                                    // over completion, and completion wins over the plain gesture
                                    // reasons, even on the first position.
                                    model.skipped && isLast -> ClosedReason.SKIPPED_LAST
                                    model.completed -> ClosedReason.COMPLETED_LAST
                                    isFirst -> ClosedReason.GESTURE_FIRST
                                    else -> ClosedReason.GESTURE_LAST
                                },
                                root
                            )
                        }
                    }
                    // A moved page is logged under the settling name although the state being
                    // handled is idle.
                    stateName = "SCROLL_STATE_SETTLING"
                } else {
                    model.transitionEvents.value =
                        StoryEvent.SwipeCancelled(model.storyIndex, model.currentStory.id)
                    stateName = "SCROLL_STATE_IDLE"
                }
                // Cleared after every idle state so a later idle without a drag is not compared
                // with a stale start.
                model.dragStartIndex = null
            }
            if (stateName.isNotEmpty()) {
                model.logger.debug(
                    "StoryPagerViewModel: StorySwipeTransitionCompleted, state = $stateName" +
                            ", targetStoryIndex = $currentItem, storyIndex = ${model.storyIndex}" +
                            ", storyId = ${model.currentStory.id}"
                )
            }
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // With 6 items this is positions 0 and 5; input stays off until an idle state elsewhere.
        if (position == 0 || position == activity.viewModel.stories.size - 1) {
            activity.binding.viewPager.isUserInputEnabled = false
        }
    }
}
