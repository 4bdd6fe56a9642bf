package app.story;

import com.torsano.ui.pager.StoryViewModel;

/**
 * A runnable that notifies the ViewModel that the long press on the page has been released.
 */
public final class StoryHoldRunnable implements Runnable {

    public final StoryFragment fragment;

    public StoryHoldRunnable(final StoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final StoryViewModel storyViewModel = fragment.getStoryViewModel();
        // Releases the long press with false, while the gesture handler's onUp and onCancel pass
        // true.
        storyViewModel.onPageLongUp(false);
    }
}
