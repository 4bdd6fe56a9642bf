/*
 * Two animation listeners that run their callback when the animation ends and ignore its start and
 * repeats. The two classes have identical bodies and differ only in name.
 */
package app.ui.extensions

import android.view.animation.Animation

// Calls onComplete when the fade animation ends.
class FadeInListener(private val onComplete: () -> Unit) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationEnd(animation: Animation?) = onComplete()
    override fun onAnimationRepeat(animation: Animation?) = Unit
}

class FadeOutListener(private val onComplete: () -> Unit) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationEnd(animation: Animation?) = onComplete()
    override fun onAnimationRepeat(animation: Animation?) = Unit
}
