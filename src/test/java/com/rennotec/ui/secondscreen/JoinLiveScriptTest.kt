package com.rennotec.ui.secondscreen

import android.app.Application
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.rennotec.ui.secondscreen.tabs.interactive.joinlive.InteractiveWebClient
import com.rennotec.ui.secondscreen.tabs.interactive.joinlive.InteractiveWebHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JoinLiveScriptTest {

    @Test
    fun pageFinishedStartsTheJoinLiveAppWithEscapedValues() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val client = InteractiveWebClient()
        client.setDynamicCMSProperties(context, null)
        client.interactiveData = InteractiveWebHolder(roomId = "it's\\room", token = null, instanceId = "i1", userId = "u7")
        val webView = WebView(context)

        client.onPageFinished(webView, "https://join.example/")

        val js = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(js, js.startsWith("reactooQanda.start({instanceId: 'i1',"))
        // quotes and backslashes of the holder's values are escaped; a missing token is undefined
        assertTrue(js, js.contains("roomId: 'it\\'s\\\\room',uid: 'u7',token: undefined,"))
        // without CMS texts the privacy line falls back to the bundled string, and the opening
        // screen image goes in as a data URI
        assertTrue(js, js.contains("\"privacy\": \"By joining you agree to the Privacy Policy.\""))
        assertTrue(js, js.contains("\"image\": \"data:image/jpeg;base64,"))
        assertTrue(js, js.endsWith("}});"))
    }
}
