/*
 * Forwards a framework transition's start and end events to two Kotlin callbacks. Pause, resume
 * and cancel events are ignored.
 */
package app.story;

import android.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Utility class to listen to a transition's start or end event
 */
public final class TransitionCallbacks implements Transition.TransitionListener {

    public final Function0<Unit> onStart;
    public final Function0<Unit> onEnd;

    /**
     * Takes the end callback before the start callback, the reverse of the field order, so callers
     * must pass (onEnd, onStart).
     */
    public TransitionCallbacks(final Function0<Unit> onEnd, final Function0<Unit> onStart) {
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override
    public void onTransitionPause(final Transition transition) {
    }

    @Override
    public void onTransitionCancel(final Transition transition) {
    }

    @Override
    public void onTransitionStart(final Transition transition) {
        onStart.invoke();
    }

    @Override
    public void onTransitionResume(final Transition transition) {
    }

    @Override
    public void onTransitionEnd(final Transition transition) {
        // Both callbacks are invoked without arguments, so neither can tell which transition
        // fired.
        onEnd.invoke();
    }
}
