package app.story.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Base of the story page's gesture listeners: a release goes to onUp and then on to the detector,
 * so a tap still arrives as onSingleTapUp and a fling as onFling.
 */
public abstract class BaseGestureListener extends GestureDetector.SimpleOnGestureListener implements ToggleGestureListener {

    public boolean longPressed;

    @Override
    public boolean getTapEnabled() {
        return false;
    }

    @Override
    public void onTap(final MotionEvent event) {
        onSingleTapUp(event);
    }

    @Override
    public void onRelease(final MotionEvent event) {
        onUp(event);
    }

    public void onUp(final MotionEvent event) {
    }

    public void onCancel(final MotionEvent event) {
    }
}
