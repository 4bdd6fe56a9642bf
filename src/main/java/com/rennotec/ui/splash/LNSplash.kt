/*
 * Runs a splash screen that plays a GIF once and ends the splash when the animation finishes, not
 * on a fixed delay. hasCustomTimer returns true. onCreate loads the GIF with Glide into a custom
 * target. When the drawable arrives, the target shows it, registers an end callback that calls
 * activity.onCustomTimerFinished, limits it to one loop and starts it from the first frame.
 */
package com.rennotec.ui.splash

import ag.sportradar.android.spott.ui.splash.SplashActivity
import ag.sportradar.android.spott.ui.splash.SplashUi
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.rennotec.R

class LNSplash : SplashUi() {

    override fun hasCustomTimer() = true

    override val layoutRes = R.layout.ln_splash

    @SuppressLint("CheckResult")
    override fun onCreate(activity: SplashActivity) {

        val imageView = activity.findViewById<ImageView>(R.id.imageView)
        val imageViewTarget = object : ImageViewTarget<GifDrawable>(imageView) {

            override fun setResource(drawable: GifDrawable?) {
                imageView.setImageDrawable(drawable)
                // A null drawable registers no callback, so onCustomTimerFinished is never called
                // from this target.
                drawable?.let {
                    it.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {

                        override fun onAnimationEnd(drawable: Drawable?) {
                            activity.onCustomTimerFinished()
                        }
                    })
                }
                // With one loop the animation reaches its end. A GIF that loops forever would
                // never fire onAnimationEnd.
                drawable?.setLoopCount(1)
                drawable?.startFromFirstFrame()
            }
        }
        val activityCandidate: Activity? = activity
        // The cast throws ClassCastException if the SplashActivity is not a FragmentActivity.
        // Passing the activity ties the Glide request to its lifecycle.
        Glide.with(activityCandidate as FragmentActivity)
            .asGif()
            .load(R.drawable.ln_splash_animation)
            .into(imageViewTarget)
    }
}
