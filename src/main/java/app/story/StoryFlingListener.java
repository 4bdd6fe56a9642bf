/*
 * Ties a gesture listener to a story fragment and treats any fling or single tap as a request to
 * open the page's link, sent through the fragment's story view model.
 */
package app.story;

import android.view.MotionEvent;

import org.jetbrains.annotations.Nullable;

import app.story.ui.BaseGestureListener;

/**
 * A GestureListener that forwards flings and single taps to the story view model's
 * open-link action.
 */
public final class StoryFlingListener extends BaseGestureListener {

    public final StoryFragment fragment;

    public StoryFlingListener(final StoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onFling(
            @Nullable final MotionEvent lastEvent,
            @Nullable final MotionEvent currentEvent,
            final float velocityX,
            final float velocityY
    ) {
        fragment.getStoryViewModel().onOpenLinkClicked();
        // A fling reports itself as not consumed by returning false, unlike the single tap below,
        // which returns true.
        return false;
    }

    @Override
    public boolean onSingleTapUp(@Nullable final MotionEvent event) {
        fragment.getStoryViewModel().onOpenLinkClicked();
        return true;
    }
}
