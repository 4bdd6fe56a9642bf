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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ReplacementServer
import java.io.File
import java.time.Duration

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
    private var current: Activity? = null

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

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        controller.setup()
        current = controller.get()
        settle()
        return controller
    }

    /** The next activity the app started, built and shown, or null when it started none. */
    fun followNext(): ActivityController<out Activity>? {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val next = shadowOf(app).nextStartedActivity ?: return null
        val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        return launch(type, next)
    }

    /** Saves a PNG of [activity]'s window and returns the texts it shows. */
    fun capture(activity: Activity): List<String> {
        val bitmap = draw(activity)
        val file = File(shots, "%02d-%s.png".format(++shotCount, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        collectTexts(activity.window.decorView, texts)
        println("Screen ${file.name}: ${texts.joinToString(" | ")}")
        return texts
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }

    /** From the launcher on, through each screen the app opens by itself, at most [steps]. */
    fun startApp(steps: Int = 4): List<Activity> {
        val shown = mutableListOf<Activity>(launch(SplashActivity::class.java).get())
        capture(shown.last())
        repeat(steps) {
            settle(4000)
            val next = followNext() ?: return shown
            shown += next.get()
            capture(next.get())
        }
        return shown
    }
}
