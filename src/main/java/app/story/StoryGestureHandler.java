/*
 * Reads touch gestures on a story page and turns them into calls on the fragment's story view
 * model and pager view model. Presses and long presses drive the view model's hold state and a
 * left-edge highlight. Confirmed taps go back one page on the left edge, or skip a skippable page
 * elsewhere, and fast upward swipes open the page link. Mostly vertical scrolls become a drag,
 * tracked in dragging and dragStartY and reported to the pager as DragMoved events, and onCancel
 * calls finishDrag, which reports DragFinished and resets that state.
 */
package app.story;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.Nullable;

import app.content.model.ContentGroup;
import app.content.model.ContentIndex;
import app.content.model.PageIndexKt;
import app.logging.LoggingService;
import app.story.ui.BaseGestureListener;
import app.ui.extensions.ViewUtilsKt;
import com.torsano.domain.OpenedReason;
import com.torsano.domain.Page;
import com.torsano.domain.Story;
import com.torsano.domain.UserActivity;
import com.torsano.ui.pager.StoryPagerViewModel;
import com.torsano.ui.pager.StoryViewModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Handles taps, presses, swipes and vertical drags on a story page.
 */
public final class StoryGestureHandler extends BaseGestureListener {

    /**
     * Supplies both view models and the view whose width scales the left-edge threshold.
     */
    public final StoryFragment pageFragment;
    /**
     * Becomes true on the first vertical scroll of a gesture and is cleared only in finishDrag.
     */
    public boolean dragging;
    /**
     * Raw Y where the current drag began; 0 marks it as not yet captured, and finishDrag resets it
     * to 0.
     */
    public float dragStartY;

    public StoryGestureHandler(final StoryFragment pageFragment) {
        super();
        this.pageFragment = pageFragment;
    }

    @Override
    public void onCancel(final MotionEvent event) {
        final StoryViewModel storyViewModel = pageFragment.getStoryViewModel();
        // Releases any hold first, then closes an open drag so the pager receives DragFinished.
        storyViewModel.onPageLongUp(true);
        finishDrag();
    }

    @Override
    public boolean onDown(@Nullable final MotionEvent event) {
        // Returns false without side effects when there is no event or the fragment has no view.
        if (event == null) return false;

        final View view = pageFragment.getView();
        if (view == null) return false;

        final StoryViewModel storyViewModel = pageFragment.getStoryViewModel();
        final int width = view.getWidth();
        final float rawX = event.getRawX();
        // The threshold is a fraction of the view width: for example 0.25 with a 1080 px wide view
        // marks presses at raw X up to 270 as left-edge presses.
        final float leftEdgeThreshold = StoryFragment.computeLeftEdgeThreshold(pageFragment);
        // With zero width the press is still claimed by returning true, but nothing is logged or
        // highlighted.
        if (width != 0) {
            storyViewModel.getLoggingService().debug("StoryViewModel: onPagePressDown, pageIndex = " + storyViewModel.getContentIndex().getAbsolutePageIndex()
                    + ", pageId = " + storyViewModel.getContentIndex().getPageId()
                    + ", storyId = " + storyViewModel.getStoryId(), LoggingService.TAG);
            // Only ever sets the highlight to true here; onSingleTapUp sets it back to false for a
            // left-edge tap.
            if (rawX <= leftEdgeThreshold * width) {
                storyViewModel.getLeftEdgePressed().setValue(Boolean.TRUE);
            }
        }
        return true;
    }

    @Override
    public void onLongPress(@Nullable final MotionEvent event) {
        // The inherited longPressed flag is set before the view model call and cleared again in
        // onUp.
        longPressed = true;
        final StoryViewModel storyViewModel = pageFragment.getStoryViewModel();
        storyViewModel.onPageLongPressDown(true, true);
    }

    @Override
    public void onUp(@Nullable final MotionEvent event) {
        longPressed = false;
        final StoryViewModel storyViewModel = pageFragment.getStoryViewModel();
        storyViewModel.onPageLongUp(true);
    }

    @Override
    public boolean onScroll(
            @Nullable final MotionEvent from,
            @Nullable final MotionEvent to,
            final float distanceX,
            final float distanceY
    ) {
        // Ignore horizontal scrolls
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            // Horizontal-dominant scroll steps return before touching drag state, so a drag in
            // progress keeps its last reported progress.
            return false;
        }

        if (to != null) {
            final StoryFragment fragment = pageFragment;
            final StoryViewModel storyViewModel = fragment.getStoryViewModel();
            // The second argument is true only on the first scroll of a drag, since dragging is
            // still false then; later scrolls pass false.
            storyViewModel.onPageLongPressDown(false, !dragging);
            dragging = true;

            // Captured once per drag, from the gesture's down event, or 0 when that event is
            // missing.
            if (dragStartY == 0f) {
                dragStartY = from == null ? 0f : from.getRawY();
            }

            final StoryPagerViewModel pagerViewModel = fragment.getPagerViewModel();
            // Progress is the total vertical offset from the drag start in raw pixels, positive
            // downward: a start at 400 and a current raw Y of 650 give 250.
            final float progress = to.getRawY() - dragStartY;
            pagerViewModel.getPagerEvents().setValue(new PagerEvent.DragMoved(
                    pagerViewModel.getStoryIndex(), pagerViewModel.getCurrentStory().getId(), progress));
        }
        // Returns false on every path, so scrolls are never reported as consumed.
        return false;
    }

    /**
     * Handles a confirmed single tap: a tap left of the edge threshold goes back one page, any
     * other tap skips the current page if it is skippable. Taps within 100 ms of the previous
     * one are ignored.
     *
     * @param event the MotionEvent that was just received
     * @return false if there is no event or view, true otherwise
     */
    @Override
    public boolean onSingleTapUp(@Nullable final MotionEvent event) {
        if (event == null) return false;

        final View view = pageFragment.getView();
        if (view == null) return false;

        final StoryViewModel storyViewModel = pageFragment.getStoryViewModel();
        final int width = view.getWidth();
        final float rawX = event.getRawX();
        final View rootView = pageFragment.getRootView();
        final float leftEdgeThreshold = StoryFragment.computeLeftEdgeThreshold(pageFragment);
        // With the last accepted tap at 10 000 ms, a tap at 10 080 is dropped (still returning
        // true), while one at 10 100 passes.
        if (System.currentTimeMillis() - storyViewModel.getLastTapTime() >= 100L) {
            // Stamped before the width check, so an accepted tap on a zero-width view still starts
            // a new 100 ms window.
            storyViewModel.setLastTapTime(System.currentTimeMillis());
            if (width != 0) {
                storyViewModel.getLoggingService().debug("StoryViewModel: onPageTapConfirmed, pageIndex = " + storyViewModel.getContentIndex().getAbsolutePageIndex()
                        + ", pageId = " + storyViewModel.getContentIndex().getPageId()
                        + ", storyId = " + storyViewModel.getStoryId(), LoggingService.TAG);
                if (rawX <= leftEdgeThreshold * width) {
                    // Clears the highlight that onDown set for this press.
                    storyViewModel.getLeftEdgePressed().setValue(Boolean.FALSE);
                    // On the first page this is -1, which hands off to the previous story instead
                    // of a page move.
                    final int targetPageIndex = storyViewModel.getContentIndex().getAbsolutePageIndex() - 1;
                    final String navigation;
                    if (targetPageIndex < 0) {
                        storyViewModel.getNavigationLiveData().setValue(PagerEvent.NavigateBack.INSTANCE);
                        navigation = "NavigateToPreviousStory";
                    } else {
                        // Activity is recorded before the page lookup, so it is recorded even when
                        // the lookup below fails and the tap ends early.
                        storyViewModel.recordActivity(storyViewModel.getContentIndex(), UserActivity.EventType.PREVIOUS_PAGE, null, null);
                        final Page previousPage = CollectionsKt.getOrNull(storyViewModel.getPages(), targetPageIndex);
                        // An index past the page list leaves the content index and navigation
                        // unchanged; the method returns true without logging.
                        if (previousPage == null) {
                            return true;
                        }
                        final ContentIndex previousIndex = PageIndexKt.toContentIndex(previousPage, targetPageIndex);
                        storyViewModel.setContentIndex(previousIndex);
                        // If the previous page lies outside the current page group, the group
                        // index steps back one and the pager jumps to that group; otherwise it
                        // moves back one page within the group.
                        if (!storyViewModel.getPageGroups().get(storyViewModel.getGroupIndex())
                                .contains(storyViewModel.getContentIndex())) {
                            storyViewModel.setGroupIndex(storyViewModel.getGroupIndex() - 1);
                            // The event gets its own copy of the group's page list, so later
                            // changes to pageGroups do not alter it.
                            storyViewModel.getNavigationLiveData().setValue(new PagerEvent.NavigateToGroup(new ContentGroup(
                                    storyViewModel.getStoryId(), storyViewModel.getContentIndex(),
                                    new ArrayList<>(storyViewModel.getPageGroups().get(storyViewModel.getGroupIndex())),
                                    previousPage.getMultimediaPageType())));
                            navigation = "NavigateToPreviousGroup";
                        } else {
                            storyViewModel.getNavigationLiveData().setValue(new PagerEvent.NavigateToPreviousPage(targetPageIndex));
                            navigation = "NavigateToPreviousPage";
                        }
                        // Runs for both within-group and cross-group moves, after the content
                        // index has already been updated.
                        storyViewModel.onPageSelected(storyViewModel.getContentIndex());
                        storyViewModel.setOpenedReason(OpenedReason.STORY_TAP);
                    }
                    if (navigation.length() > 0) {
                        storyViewModel.getLoggingService().info("StoryViewModel: " + navigation + ", targetPageIndex = " + targetPageIndex
                                + ", pageIndex = " + storyViewModel.getContentIndex().getAbsolutePageIndex()
                                + ", pageId = " + storyViewModel.getContentIndex().getPageId()
                                + ", storyId = " + storyViewModel.getStoryId(), LoggingService.TAG);
                    }
                } else {
                    // A null page (index out of range) or an unskippable page makes the tap do
                    // nothing.
                    final Page currentPage = CollectionsKt.getOrNull(storyViewModel.getPages(),
                            storyViewModel.getContentIndex().getAbsolutePageIndex());
                    if (currentPage != null && currentPage.isSkippable()) {
                        final LoggingService loggingService = storyViewModel.getLoggingService();
                        final StringBuilder builder = new StringBuilder().append("StoryViewModel")
                                .append(": skipToNextPage, pageIndex = ").append(storyViewModel.getContentIndex().getAbsolutePageIndex())
                                .append(", pageId = ").append(storyViewModel.getContentIndex().getPageId())
                                .append(", storyId = ").append(storyViewModel.getStoryId()).append(", pageCount = ");
                        final StoryData state = storyViewModel.getContentLiveData().getValue();
                        Story story;
                        final Integer pageCount;
                        // The page count is logged as null when no content or story is loaded.
                        if (state != null && (story = state.getStory()) != null) {
                            pageCount = story.getPageCount();
                        } else {
                            pageCount = null;
                        }
                        loggingService.info(builder.append(pageCount).toString(), LoggingService.TAG);
                        storyViewModel.recordActivity(storyViewModel.getContentIndex(), UserActivity.EventType.SKIPPED_PAGE, null, null);
                        // The skip is recorded before moving on, and the root view is handed to
                        // navigateNext.
                        storyViewModel.navigateNext(true, rootView);
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean onFling(
            @Nullable final MotionEvent lastEvent,
            @Nullable final MotionEvent currentEvent,
            final float velocityX,
            final float velocityY
    ) {
        final float verticalPosition;
        final Context context = pageFragment.getContext();
        if (context != null) {
            final int screenHeight = ViewUtilsKt.getScreenHeight(context);
            // Normalises the down Y to screen height: a down at y 300 on a 2400 px screen gives
            // 0.125.
            final Float downY = lastEvent == null
                    ? null
                    : lastEvent.getY() / screenHeight;
            // Without a context or down event the position is 0, which fails the 0.1 check below,
            // so no link opens.
            verticalPosition = downY != null ? downY : 0f;
        } else {
            verticalPosition = 0f;
        }
        final StoryViewModel storyViewModel = pageFragment.getStoryViewModel();
        // A fast upward, mostly vertical swipe that did not start at the very top
        if (Math.abs(velocityX) < Math.abs(velocityY) && velocityY <= -200.0F && verticalPosition >= 0.1F) {
            storyViewModel.getLoggingService().debug("StoryViewModel: onPageSwipe swipeUp, pageIndex = " + storyViewModel.getContentIndex().getAbsolutePageIndex()
                    + ", pageId = " + storyViewModel.getContentIndex().getPageId()
                    + ", storyId = " + storyViewModel.getStoryId(), LoggingService.TAG);
            storyViewModel.onOpenLinkClicked();
        }
        // Returns true whether or not the link opened.
        return true;
    }

    /**
     * Sends DragFinished only if a drag is in progress, but resets both fields every time, so
     * repeated calls send nothing more.
     */
    public final void finishDrag() {
        if (dragging) {
            final StoryFragment fragment = pageFragment;
            final StoryPagerViewModel pagerViewModel = fragment.getPagerViewModel();
            pagerViewModel.getPagerEvents().setValue(new PagerEvent.DragFinished(
                    pagerViewModel.getStoryIndex(), pagerViewModel.getCurrentStory().getId()));
        }
        dragging = false;
        dragStartY = 0f;
    }
}
