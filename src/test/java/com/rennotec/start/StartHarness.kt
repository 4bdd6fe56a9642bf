package com.rennotec.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import ag.sportradar.android.spott.ui.splash.SplashActivity
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ReplacementServer
import java.io.File
import java.time.Duration

/**
 * The host's setup for a test of the app as it starts itself: the application is [HarnessApp]
 * (the manifest's LNApp with the replacement server), on a device with Play services but no Cast
 * receiver, paused looper and native graphics. Extend it and drive the app through [StartHarness].
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HarnessApp::class, shadows = [ShadowCastContext::class, ShadowCastButtonFactory::class],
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

    /** The activity on screen, which the host draws each frame. */
    var current: Activity? = null
        private set
    private var currentController: ActivityController<out Activity>? = null

    /** A new test's application: nothing is on screen yet. */
    internal fun newProcess() {
        current = null
        currentController = null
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
            current?.let { draw(it) }
            left -= 100
        }
        looper.idle()
    }

    private fun draw(activity: Activity): Bitmap {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, WIDTH, HEIGHT)
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap
    }

    private const val WIDTH = 1080
    private const val HEIGHT = 1920

    /**
     * Shows [type] (with [intent] when given) as the activity on screen, the one shown before it
     * going to the background (or away, when it finished), and settles.
     */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> {
        currentController?.let { if (it.get().isFinishing) it.pause().stop().destroy() else it.pause().stop() }
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        controller.setup()
        current = controller.get()
        currentController = controller
        settle()
        return controller
    }

    /** Shows the activity that [intent] names (its component, or the app's activity for its action and data). */
    fun launch(intent: Intent): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val name = intent.component?.className ?: intent.resolveActivity(app.packageManager)!!.className
        return launch(Class.forName(name).asSubclass(Activity::class.java), intent).get()
    }

    /** The next activity the app started, shown and settled, or null when it started none. */
    fun followNext(): Activity? {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val next = shadowOf(app).nextStartedActivity ?: return null
        return launch(next)
    }

    /** The texts [activity] shows, in layout order. */
    fun texts(activity: Activity = current!!): List<String> =
        mutableListOf<String>().also { collectTexts(activity.window.decorView, it) }

    /** The first shown view on [activity] whose text is [text] (or contains it, when [exact] is false). */
    fun find(text: String, exact: Boolean = true, activity: Activity = current!!): TextView? =
        find(activity.window.decorView) { it is TextView && (if (exact) it.text.toString() == text else it.text.contains(text)) } as TextView?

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

    /** Saves a PNG of [activity]'s window and returns the texts it shows. */
    fun capture(activity: Activity): List<String> {
        val bitmap = draw(activity)
        val file = File(shots, "%02d-%s.png".format(++shotCount, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = texts(activity)
        println("Screen ${file.name}: ${texts.joinToString(" | ")}")
        return texts
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }

    /** From the launcher on, through each screen the app opens by itself, at most [steps]. */
    fun startApp(steps: Int = 4, intent: Intent? = null): List<Activity> {
        val shown = mutableListOf<Activity>(launch(SplashActivity::class.java, intent).get())
        capture(shown.last())
        repeat(steps) {
            settle(4000)
            val next = followNext() ?: return shown
            shown += next
            capture(next)
        }
        return shown
    }
}
