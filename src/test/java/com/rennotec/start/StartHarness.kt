package com.rennotec.start

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import server.ReplacementServer
import java.io.File
import java.time.Duration

/**
 * The host's setup for a test of the app as it starts itself: the application is [HarnessApp]
 * (the manifest's LNApp with the replacement server), on a device with Play services but no Cast
 * receiver, a 1080x1920 phone screen, paused looper and native graphics. Extend it and drive the app through [StartHarness].
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HarnessApp::class, qualifiers = "w360dp-h640dp-xxhdpi", shadows = [ShadowCastContext::class, ShadowCastButtonFactory::class],
    instrumentedPackages = ["com.google.android.gms.cast.framework"])
abstract class HarnessTest

/**
 * The host's part of a start: launches an activity, lets the main looper and the app's own
 * background calls to the replacement server run, follows each activity the app starts, and
 * saves a PNG of every screen it reaches under target/screens with the texts it shows.
 */
object StartHarness {
    val server: ReplacementServer by lazy { ReplacementServer.start().also { it.pointClientsHere() } }

    private val shots = File("target/screens").apply { mkdirs() }
    private var shotCount = 0

    /** The activities shown, the one on screen last; the host draws it each frame. */
    private val stack = mutableListOf<ActivityController<out Activity>>()
    val current: Activity? get() = stack.lastOrNull()?.get()

    /**
     * A new test's application: nothing is on screen yet. Frames come at the display's pace as the
     * clock advances (Robolectric's default runs a frame at once for each one asked for, so a view
     * that asks for frames without end would never let the looper idle).
     */
    internal fun newProcess() {
        stack.clear()
        // Its next frame time stays from the last test, whose clock ran further than this one's.
        ShadowChoreographer.reset()
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    /**
     * Runs the main looper for [millis] of app time, letting background work answer in between and
     * drawing the screen as a device does (animations advance only when they are drawn).
     */
    fun settle(millis: Long = 3000) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = millis
        while (left > 0) {
            Thread.sleep(50)
            looper.idleFor(Duration.ofMillis(100))
            // Its pixels are freed at once (the canvas lets go of them first): left to the collector, each frame's would stay.
            current?.let { draw(it).recycle() }
            left -= 100
        }
        looper.idle()
    }

    /** The drawing time that a device's view root gives the window before each frame (view animations advance by it). */
    private val attachInfo = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }
    private val drawingTime by lazy { attachInfo.type.getDeclaredField("mDrawingTime").apply { isAccessible = true } }

    private fun draw(activity: Activity): Bitmap {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A dialog's window lies over the activity's, in the middle of the screen.
        windows(activity).reversed().forEach { window ->
            attachInfo.get(window)?.let { drawingTime.setLong(it, SystemClock.uptimeMillis()) }
            // A device's frame lays a window out, at its own size, before it draws it.
            if (window.isLayoutRequested) {
                window.measure(View.MeasureSpec.makeMeasureSpec(window.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(window.height, View.MeasureSpec.EXACTLY))
                window.layout(window.left, window.top, window.right, window.bottom)
            }
            canvas.save()
            canvas.translate((root.width - window.width) / 2f, (root.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        canvas.setBitmap(null)
        return bitmap
    }

    /**
     * Shows [type] (with [intent] when given) on top of the activity on screen, which goes to the
     * background (or away, when it finished), and settles.
     */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> {
        stack.lastOrNull()?.let { away(it) }
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        stack += controller
        controller.setup()
        settle()
        return controller
    }

    /** Shows the activity that [intent] names (its component, or the app's activity for its action and data). */
    fun launch(intent: Intent): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val name = intent.component?.className ?: intent.resolveActivity(app.packageManager)!!.className
        return launch(Class.forName(name).asSubclass(Activity::class.java), intent).get()
    }

    /** Sends [controller]'s activity to the background (its window hidden, as the system does), or away when it finished. */
    private fun away(controller: ActivityController<out Activity>) {
        controller.pause().stop()
        controller.get().window.decorView.visibility = View.INVISIBLE
        if (controller.get().isFinishing) stack.remove(controller.destroy())
    }

    /**
     * Follows what the app did last: shows the activity it started, or, when the one on screen
     * finished, closes it, hands its result to the activity below (if it was started for one) and
     * brings that back. Returns the activity now on screen, or null when nothing changed.
     */
    fun next(): Activity? {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).nextStartedActivity?.let { return launch(it) }
        val top = stack.lastOrNull()?.takeIf { it.get().isFinishing && stack.size > 1 } ?: return null
        away(top)
        val below = stack.last()
        val done = shadowOf(top.get())
        runCatching { shadowOf(below.get()).receiveResult(top.get().intent, done.resultCode, done.resultIntent) }
        below.restart().resume()
        below.get().window.decorView.visibility = View.VISIBLE
        settle()
        return below.get()
    }

    /** The windows on screen, front first: a dialog the app shows, then [activity]'s. */
    private fun windows(activity: Activity): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && owner(it.context) == activity }?.window?.decorView,
            activity.window.decorView)

    private fun owner(context: Context): Context =
        if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    /** The texts shown on screen (a dialog's first), in layout order. */
    fun texts(activity: Activity = current!!): List<String> =
        mutableListOf<String>().also { texts -> windows(activity).forEach { collectTexts(it, texts) } }

    /** The first shown view on screen (a dialog first) whose text is [text], or contains it when [exact] is false. */
    fun find(text: String, exact: Boolean = true, activity: Activity = current!!): TextView? = windows(activity).firstNotNullOfOrNull { root ->
        find(root) { it is TextView && (if (exact) it.text.toString() == text else it.text.contains(text)) } as TextView?
    }

    /** The first shown view under [root] that [matches]. */
    fun find(root: View, matches: (View) -> Boolean): View? {
        if (root.visibility != View.VISIBLE) return null
        if (matches(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), matches)?.let { return it }
        return null
    }

    /** Clicks [view] (or its nearest clickable parent, as a touch would) and settles. */
    fun click(view: View, millis: Long = 2000) {
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        settle(millis)
    }

    /** Clicks the view on screen showing [text] and settles. */
    fun click(text: String, millis: Long = 2000) = click(find(text) ?: error("no view shows \"$text\": ${texts()}"), millis)

    /** Saves a PNG of [activity]'s window, with its dialog over it, and returns the texts it shows. */
    fun capture(activity: Activity = current!!): List<String> {
        val bitmap = draw(activity)
        val file = File(shots, "%02d-%s.png".format(++shotCount, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()
        val texts = texts(activity)
        println("Screen ${file.name}: ${texts.joinToString(" | ")}")
        return texts
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank() && view.getGlobalVisibleRect(Rect())) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }

    /** From the launcher (or the activity the manifest picks for [intent]) on, through each screen the app opens by itself, at most [steps]. */
    fun startApp(steps: Int = 4, intent: Intent? = null): List<Activity> {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val shown = mutableListOf(launch(intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        capture(shown.last())
        repeat(steps) {
            settle(4000)
            val next = next() ?: return shown
            shown += next
            capture(next)
        }
        return shown
    }
}
