package com.rennotec.jobs

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.rennotec.LNApp
import com.rennotec.start.StartHarness
import com.rennotec.ui.video.PreAccessPageActivity
import org.junit.Assert.assertTrue
import server.State

/** A viewer's steps to the video pages, on top of the start harness. */
object Viewer {
    private val app get() = ApplicationProvider.getApplicationContext<LNApp>()

    /** Creates [email]'s account on the server and signs it in through the app's user provider. */
    fun signIn(email: String, firstName: String = "Ann", lastName: String = "Lee"): State.Account {
        val account = StartHarness.server.state.createAccount(email, firstName, lastName, null, "secret12")
        assertTrue(app.userProvider.signIn(email, "secret12").blockingGet())
        return account
    }

    /** Video [id]'s pre-access page, opened with the intent a click on the video builds. */
    fun openPreAccessPage(id: Int): PreAccessPageActivity =
        StartHarness.launch(PreAccessPageActivity.newIntent(app, app.api.getSingleContent(id).blockingGet().data)) as PreAccessPageActivity

    /** Runs the app until [activity] shows a text containing [text] (a message shown only a while), at most [millis]. */
    fun awaitText(text: String, activity: Activity, millis: Long = 3000): Boolean {
        var left = millis
        while (StartHarness.find(text, exact = false, activity = activity) == null && left > 0) {
            StartHarness.settle(100)
            left -= 100
        }
        return left > 0
    }
}
