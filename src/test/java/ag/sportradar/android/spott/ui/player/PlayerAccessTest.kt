/*
 * Defines PlayerTestApp, the application that many screen tests run under, and tests how the
 * player gets its data and access. configUrlPerVideoLiveOrVodAndUser checks the player-setting
 * URL, flags and token that PlayerFragmentViewModel.playerData builds for a video, its live flag
 * and the user. accessGateAndLicenceRefusal hosts PlayerFragment for each payment type and user
 * and compares the texts in the player container and the overlay. user() builds a UserProvider
 * proxy and video() builds a Video with a payment type. The Rx schedulers are replaced with
 * trampoline for each test so that this work runs at once on the test thread.
 */
package ag.sportradar.android.spott.ui.player

import ag.sportradar.android.spott.App
import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.PremiumFeatures
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.settings.LanguageSettings
import ag.sportradar.android.spott.settings.PortalSettings
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.Picasso
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ag.sportradar.android.spott.testing.ServerTest
import java.lang.reflect.Proxy

/** The app as the player screens see it, with its own onCreate and so its player licence check. */
class PlayerTestApp : App() {
    /**
     * An empty starting base URL; ServerTest points the clients at the replacement server before
     * the app starts.
     */
    override val initialBaseUrl = ""

    override fun onCreate() {
        // Only IllegalStateException is swallowed; any other failure in super.onCreate still fails
        // app creation, and steps after the throwing call do not run.
        try {
            super.onCreate()
        } catch (e: IllegalStateException) {
            // Crashlytics has no Firebase app under Robolectric; the steps before it have run.
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApp::class)
class PlayerAccessTest : ServerTest() {

    /**
     * A getter, so each use fetches the current test's application instance.
     */
    private val app get() = ApplicationProvider.getApplicationContext<PlayerTestApp>()

    @Before
    fun setUp() {
        // Trampoline runs io and main-thread work on the calling thread, so blockingGet and the
        // fragment's subscriptions finish before the next line.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // The plugins are reset so that later test classes in the same process get the default
        // schedulers back.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * The payment is built from the type's own id and name; the start time is now, and the other
     * fields are null or zero.
     */
    private fun video(id: Int, payment: Video.Payment.Type) = Video(
        id, null, null, DateTime.now(), null, null, null, null,
        Video.Payment(payment.id, payment.name, null), null, null, null, null, 0L
    )

    /**
     * Any method that is not answered throws UnsupportedOperationException, so an unexpected call
     * on the user fails the test; the token defaults to an empty string.
     */
    private fun user(loggedIn: Boolean, token: String = "") = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(UserProvider::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "isLoggedIn" -> Single.just(loggedIn)
            "getUserData" -> Single.just(UserProvider.UserData("u7", "u7@example.org"))
            "playerAuthorizationToken" -> Single.just(token)
            "getPremiumFeatures" -> Single.just(listOf(PremiumFeatures.Feature("hd", false)))
            else -> throw UnsupportedOperationException(method.name)
        }
    } as UserProvider

    @Test
    fun configUrlPerVideoLiveOrVodAndUser() {
        app.userProvider = user(loggedIn = false)
        // The second argument false marks the video as not live; the free video is checked with a
        // logged-out user.
        val vod = PlayerFragmentViewModel().playerData(video(42, Video.Payment.Type.Free), false, app).blockingGet()
        val vodUrl = Uri.parse(vod.config.url)
        // The query is cut off so that only the base URL and the path are compared.
        assertEquals("${server.baseUrl}/api/v2/content/42/player-setting", vod.config.url.substringBefore('?'))
        assertEquals(PortalSettings.getPortalName(app), vodUrl.getQueryParameter("portal"))
        assertEquals(LanguageSettings.getLanguage(app), vodUrl.getQueryParameter("language"))
        // Each parameter's name is passed as the assertion message, so a failure names the flag.
        listOf("enableSeekForward", "enableSeekBehind", "enableProgressBar", "enableTime", "autoplay")
            .forEach { assertEquals(it, "true", vodUrl.getQueryParameter(it)) }
        // A logged-out user adds no userId parameter.
        assertNull(vodUrl.getQueryParameter("userId"))
        assertFalse(vod.isLoggedIn || vod.isPremium)

        // Live channel content turns seeking, progress and time off; a logged-in user adds its id.
        app.userProvider = user(loggedIn = true, token = "tok")
        // A paid video with the live flag set, for a logged-in user with a token.
        val live = PlayerFragmentViewModel().playerData(video(43, Video.Payment.Type.Pay), true, app).blockingGet()
        val liveUrl = Uri.parse(live.config.url)
        assertTrue(live.config.url.contains("/content/43/player-setting?"))
        listOf("enableSeekForward", "enableSeekBehind", "enableProgressBar", "enableTime")
            .forEach { assertEquals(it, "false", liveUrl.getQueryParameter(it)) }
        assertEquals("u7", liveUrl.getQueryParameter("userId"))
        // The user's token is carried into authToken unchanged.
        assertEquals("tok", live.authToken)
        assertTrue(live.isLoggedIn && live.isPremium)
        // The features list is the one the user's getPremiumFeatures answered.
        assertEquals(listOf(PremiumFeatures.Feature("hd", false)), live.features)
    }

    /** Starts the video in a player fragment; gives the texts in the player and in its overlay. */
    private fun play(video: Video, user: UserProvider): Pair<List<String>, List<String>> {
        // Set before the fragment exists, so the fragment reads this user when it starts.
        app.userProvider = user
        // The lanes under the player load images; Picasso's own provider isn't in the manifest.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(app).build()) }
        // The theme is set before setup, so the activity's views inflate with AppTheme.
        val host = Robolectric.buildActivity(FragmentActivity::class.java)
        host.get().setTheme(R.style.AppTheme)
        val activity = host.setup().get()
        val fragment = PlayerFragment.newInstance(video)
        // commitNow attaches the fragment at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        return texts(root.findViewById(R.id.playerContainer)) to texts(root.findViewById(R.id.playerOverlayContainer))
    }

    /**
     * Collects texts depth first in child order; views that are neither TextView nor ViewGroup add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun accessGateAndLicenceRefusal() {
        // The refusal text includes the app's licence bundle, so it is built from the same value.
        val refused = listOf("Player licence refused for ${app.playerLicenceBundle}")
        // Passing the gate sets the player up; the SDK refuses the placeholder licence and shows
        // its error overlay, with nothing over the player.
        assertEquals(refused to emptyList<String>(), play(video(1, Video.Payment.Type.Free), user(false)))
        // A registration video is allowed once the user is logged in.
        assertEquals(refused to emptyList<String>(), play(video(2, Video.Payment.Type.Registration), user(true)))
        // A paid video is allowed for a logged-in user with a token.
        assertEquals(refused to emptyList<String>(), play(video(3, Video.Payment.Type.Pay), user(true, "tok")))
        // Blocked: the player fails with "Video Changed" and the no-access view lies over it.
        listOf(
            video(2, Video.Payment.Type.Registration) to user(false),
            video(3, Video.Payment.Type.Pay) to user(true)
        ).forEach { (video, user) ->
            val (player, overlay) = play(video, user)
            // A blocked case shows exactly one text in the player.
            assertEquals(listOf("Video Changed"), player)
            // Only the overlay's text count is checked, not its wording.
            assertEquals(1, overlay.size)
        }
    }
}
