/*
 * Turns an Animator listener into a single Kotlin callback that runs when an animation ends.
 * Start, cancel and repeat events do nothing.
 */
package app.story;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Animator listener that invokes the callback when the animation ends.
 */
public final class AnimatorEndListener implements Animator.AnimatorListener {

    public final Function0<Unit> callback;

    public AnimatorEndListener(final Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(final Animator animation) {

    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // The callback takes no argument, so it cannot tell which animator ended if one listener
        // is attached to several.
        callback.invoke();
    }

    @Override
    public void onAnimationCancel(final Animator animation) {

    }

    @Override
    public void onAnimationRepeat(final Animator animation) {

    }
}
