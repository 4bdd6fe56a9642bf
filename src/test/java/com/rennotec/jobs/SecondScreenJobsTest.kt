package com.rennotec.jobs

import ag.sportradar.spott.engagement.api.model.interactive.InteractiveFeature
import android.Manifest
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.WebView
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.rennotec.LNApp
import com.rennotec.R
import com.rennotec.start.HarnessTest
import com.rennotec.start.StartHarness
import com.rennotec.ui.secondscreen.SecondScreenActivity
import com.rennotec.ui.secondscreen.tabs.interactive.InteractiveCameraActivity
import com.rennotec.ui.secondscreen.tabs.interactive.InteractivePreRecordActivity
import com.rennotec.ui.secondscreen.tabs.interactive.InteractiveSendVideoActivity
import com.rennotec.ui.secondscreen.tabs.interactive.joinlive.InteractiveJoinLiveActivity
import com.rennotec.ui.secondscreen.tabs.interactive.joinlive.InteractiveWebInterface
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The second screen's hub and its interactive tabs, from video 101's pre-access page on. */
class SecondScreenJobsTest : HarnessTest() {

    private val app get() = ApplicationProvider.getApplicationContext<LNApp>()
    private val server get() = StartHarness.server

    /** Video 101's second screen, launched from its pre-access page by a signed-in user. */
    private fun openSecondScreen(email: String): SecondScreenActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        Viewer.signIn(email)
        StartHarness.click(Viewer.openPreAccessPage(101).findViewById(R.id.btn_engagement_secondscreen))
        return StartHarness.next() as SecondScreenActivity
    }

    /** What the screen grants when a page of [origin] asks the web engine for [resources]. */
    private fun permission(web: WebView, origin: String, resources: Array<String>): Array<String> {
        var granted: Array<String>? = null
        shadowOf(web).webChromeClient.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin() = Uri.parse(origin)
            override fun getResources() = resources
            override fun grant(resources: Array<String>) { granted = resources }
            override fun deny() { granted = emptyArray() }
        })
        return granted!!
    }

    @Test
    fun theHubShowsTheEngagementTabsAndOpensTheShop() {
        openSecondScreen("tabs@example.org")
        assertTrue(StartHarness.capture().containsAll(listOf("Chat", "Predictions", "Shop", "Stats", "Send a video", "Join live")))
        StartHarness.click("Shop")
        val shop = StartHarness.capture()
        assertTrue(shop.toString(), shop.containsAll(listOf("Home shirt", "€59.90")))
    }

    @Test
    fun aVideoSentFromTheSecondScreenReachesTheUploadApi() {
        openSecondScreen("send@example.org")
        StartHarness.click("Send a video")
        assertTrue(StartHarness.next() is InteractivePreRecordActivity)
        StartHarness.capture()
        StartHarness.click("Next")
        val camera = StartHarness.next() as InteractiveCameraActivity
        StartHarness.capture()

        // The camera stand-in records nothing: the test hands the send screen a clip the way the
        // camera screen hands on a finished recording.
        val clip = File(camera.getExternalFilesDir("record-video"), "clip.mp4").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        InteractiveSendVideoActivity.startActivity(camera, clip.path, camera.intent.getIntExtra("content_id_", 0),
            camera.intent.getParcelableExtra<InteractiveFeature>("interactive_feature_"))
        val send = StartHarness.next()!!
        StartHarness.capture()
        send.findViewById<EditText>(R.id.et_name).setText("Ann")
        send.findViewById<EditText>(R.id.et_country).setText("Bern")
        send.findViewById<EditText>(R.id.et_email).setText("send@example.org")
        StartHarness.click(send.findViewById(R.id.cb_policy), 500)
        StartHarness.click(send.findViewById(R.id.btn_send_video))

        val thanks = StartHarness.capture()
        assertTrue(thanks.toString(), thanks.contains("Thank you"))
        val upload = server.state.uploads.values.single { it.account.email == "send@example.org" }
        assertArrayEquals(byteArrayOf(7, 8, 9), upload.bytes)
        assertEquals("room-101", upload.roomId)
        assertEquals("Bern", upload.attributes!!["location"].asString)
    }

    @Test
    fun joinLiveStartsTheWebAppInTheRoomAndItsBridgeClosesIt() {
        openSecondScreen("join@example.org")
        val account = server.state.accounts["join@example.org"]!!
        StartHarness.click("Join live")
        val join = StartHarness.next() as InteractiveJoinLiveActivity
        val web = join.findViewById<WebView>(R.id.wv_main)
        val url = shadowOf(web).lastLoadedUrl
        assertEquals("https://interactive.app.example/", url)

        // The host's web engine finishes the page; the app starts the join-live app in it.
        shadowOf(web).webViewClient.onPageFinished(web, url)
        val js = shadowOf(web).lastEvaluatedJavascript
        assertTrue(js, js.contains("roomId: 'room-101',uid: '${account.clientUserId}',"))
        // The page asks for the camera and microphone, which only the join-live page's origin gets.
        val asked = arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE)
        assertArrayEquals(asked, permission(web, url, asked))
        assertArrayEquals(emptyArray<String>(), permission(web, "https://pages.example/", asked))
        // The web app reports it is done through the bridge, and the screen closes.
        (shadowOf(web).getJavascriptInterface("Android") as InteractiveWebInterface).r_destroyed("{}")
        StartHarness.settle(500)
        assertTrue(join.isFinishing)
        // Back on the hub: the predictions tab, with its widgets and leaderboard.
        StartHarness.next()
        StartHarness.click("Predictions")
        StartHarness.capture()
        // An answer scores, so the leaderboard shows; its name opens the full board.
        StartHarness.click("Northbridge", 4000)
        StartHarness.click(StartHarness.current!!.findViewById(R.id.tv_leaderboard_name))
        StartHarness.capture()
    }
}
