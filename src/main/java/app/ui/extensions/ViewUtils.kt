package app.ui.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.torsano.R

/**
 * Returns true if the device is in dark mode, false otherwise.
 *
 * @receiver [Context] context that holds information about the application and its resources.
 * @return true if the device is in dark mode, false otherwise.
 */
internal fun Context.isDarkMode() =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * Returns true if the device is in tablet mode, false otherwise.
 *
 * @receiver [Context] context that holds information about the application and its resources.
 * @return true if the device is in tablet mode, false otherwise.
 */
fun Context.isTablet(): Boolean = resources.getBoolean(R.bool.storyteller_isTablet)

/**
 * Returns the aspect ratio of the screen.
 *
 * @receiver [Context] context that holds information about the application and its resources.
 * @return the aspect ratio of the screen.
 */
internal fun Context.getAspectRatio(): Float {
    val metrics = resources.displayMetrics
    // Float division of width by height. A 1080x2400 portrait screen gives 0.45, and the same
    // screen in landscape gives about 2.22.
    return metrics.widthPixels.toFloat() / metrics.heightPixels.toFloat()
}

/**
 * Returns true if the screen has a wide aspect ratio, false otherwise.
 *
 * @receiver [Context] context that holds information about the application and its resources.
 * @return true if the screen has a wide aspect ratio, false otherwise.
 */
internal fun Context.hasWideAspectRatio(): Boolean {
    val aspectRatio = getAspectRatio()
    val minAspectRatio = 0.5625f // 9:16
    // The test is strictly greater than 9:16. A 1080x1920 portrait screen is exactly 0.5625, so it
    // is not wide, while any landscape screen is.
    return aspectRatio > minAspectRatio
}

/**
 * Returns the width of the screen in pixels.
 *
 * @receiver [Context] context that holds information about the application and its resources.
 * @return the width of the screen in pixels.
 */
internal fun Context.getScreenWidth() = resources.displayMetrics.widthPixels

/**
 * Returns the height of the screen in pixels.
 *
 * @receiver [Context] context that holds information about the application and its resources.
 * @return the height of the screen in pixels.
 */
fun Context.getScreenHeight() = resources.displayMetrics.heightPixels

/**
 * Returns true if the device is in tablet mode, false otherwise.
 *
 * @receiver [Activity] context that holds information about the application and its resources.
 * @return true if the device is in tablet mode, false otherwise.
 */
fun Activity.isTablet(): Boolean = application.resources.getBoolean(R.bool.storyteller_isTablet)

/**
 * Returns true if the device is in tablet mode, false otherwise.
 *
 * @receiver [Fragment] context that holds information about the application and its resources.
 * @return true if the device is in tablet mode, false otherwise.
 */
internal fun Fragment.isTablet(): Boolean = resources.getBoolean(R.bool.storyteller_isTablet)

/**
 * Fades in the view with the given parameters.
 *
 * @param startOffset Delay before fade begins.
 * @param duration Duration of the animation.
 * @param fromCurrentAlpha Whether the fade should start from the current alpha or from fully transparent.
 * @param toAlpha The final alpha value.
 * @param onComplete Callback triggered when the animation ends.
 */
fun View.fadeIn(
    startOffset: Long = 0L,
    duration: Long = 400L,
    fromCurrentAlpha: Boolean = false,
    toAlpha: Float = 1f,
    onComplete: () -> Unit = EmptyUnitCallback
) {
    // this.alpha is the view property, which an AlphaAnimation does not change, so a view that is
    // mid-fade still reports its pre-animation alpha here.
    val fromAlpha = if (!fromCurrentAlpha) 0f else this.alpha
    val fadeIn = AlphaAnimation(fromAlpha, toAlpha).apply {
        // Keeps the end alpha applied after the animation finishes; without it the view shows its
        // own alpha property again.
        fillAfter = true
        this.duration = duration
        this.startOffset = startOffset
        setAnimationListener(FadeInListener(onComplete))
    }
    this.startAnimation(fadeIn)
}

/**
 * Fades out the view with the given parameters.
 *
 * @param startOffset Delay before fade begins.
 * @param duration Duration of the animation.
 * @param fromCurrentAlpha Whether the fade should start from the current alpha or from fully opaque.
 * @param onComplete Callback triggered when the animation ends.
 */
fun View.fadeOut(
    startOffset: Long = 0L,
    duration: Long = 400L,
    fromCurrentAlpha: Boolean = false,
    onComplete: () -> Unit = EmptyUnitCallbackPop
) {
    // Unless fromCurrentAlpha is set, the fade always starts fully opaque, whatever the view
    // currently shows.
    val fromAlpha = if (!fromCurrentAlpha) 1f else this.alpha
    val fadeOut = AlphaAnimation(fromAlpha, 0f).apply {
        fillAfter = true
        this.duration = duration
        this.startOffset = startOffset
        setAnimationListener(FadeOutListener(onComplete))
    }
    this.startAnimation(fadeOut)
}

/**
 * Locks the screen orientation to portrait.
 *
 * @receiver [AppCompatActivity] context that holds information about the application and its resources.
 */
fun AppCompatActivity.lockPortrait() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

/**
 * Enters fullscreen mode.
 *
 * @receiver [AppCompatActivity] context that holds information about the application and its resources.
 */
fun AppCompatActivity.enterFullscreen() {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
}

/**
 * Returns true if the device is running on Android Oreo or Oreo MR1, false otherwise.
 *
 * @return true if the device is running on Android Oreo or Oreo MR1, false otherwise.
 */
internal fun isAndroidOreo(): Boolean {
    val version = Build.VERSION.SDK_INT
    // True only on API levels 26 and 27; every later release returns false.
    return version == Build.VERSION_CODES.O || version == Build.VERSION_CODES.O_MR1
}

/**
 * A null receiver is passed straight to Uri.parse. Any exception it throws is caught, so callers
 * get Uri.EMPTY instead of a throw.
 */
fun String?.parseUriSafely(): Uri = try {
    Uri.parse(this)
} catch (e: Exception) {
    Uri.EMPTY
}
