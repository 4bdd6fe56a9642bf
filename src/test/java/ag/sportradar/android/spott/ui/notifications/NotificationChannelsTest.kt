/*
 * Checks that the notification switches mirror and edit the "channels" push tag list. The test
 * seeds the tags with ice-hockey and loads the config from the replacement server, as the splash
 * would. It then opens NotificationsActivity, waits for its five rows and clicks switches, reading
 * the tags back after each change. channelTags returns what getTags's callback set before getTags
 * returns, or null if the callback has not run yet.
 */
package ag.sportradar.android.spott.ui.notifications

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.testing.layOut
import ag.sportradar.android.spott.testing.waitUntil
import ag.sportradar.android.spott.ui.player.PlayerTestApp
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pushwoosh.Pushwoosh
import com.pushwoosh.tags.TagsBundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ag.sportradar.android.spott.testing.ServerTest

@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApp::class)
class NotificationChannelsTest : ServerTest() {

    private fun channelTags(): List<String>? {
        var tags: List<String>? = null
        Pushwoosh.getInstance().getTags { tags = it.getData()?.getList("channels") }
        return tags
    }

    @Test
    fun eachSwitchAddsOrRemovesItsChannelInThePushTags() {
        // No completion callback is passed; the result of the tag write is not checked.
        Pushwoosh.getInstance().sendTags(TagsBundle.Builder().putList("channels", listOf("ice-hockey")).build(), null)
        // The config is in, as the splash leaves it (this app has no user provider for a fresh load's sign-in step).
        val app = ApplicationProvider.getApplicationContext<PlayerTestApp>()
        // Fetched synchronously with blockingGet, so the config is in place before the activity
        // starts.
        app.config = app.api.getConfig().blockingGet()
        // setup runs the activity through create, start and resume.
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // header, football, ice hockey, news, footer
        waitUntil { list.adapter!!.itemCount == 5 }
        // The decor view is laid out again before each lookup, so the list binds rows that changed
        // after clicks; the row number is a child index, which matches the adapter position here
        // because all five rows fit on the screen.
        fun switch(row: Int): SwitchCompat {
            layOut(activity.window.decorView)
            return list.getChildAt(row).findViewById(R.id.switcher)
        }
        // Rows 1 to 3 are football, ice hockey and news; only ice hockey was in the seeded tags.
        assertEquals(listOf(false, true, false), (1..3).map { switch(it).isChecked })

        switch(1).performClick()
        switch(3).performClick()
        // Ice hockey stays first, and the new channels follow in click order.
        assertEquals(listOf("ice-hockey", "football", "news"), channelTags())
        switch(2).performClick()
        // Turning ice hockey off removes only it, and the order of the rest is kept.
        assertEquals(listOf("football", "news"), channelTags())
        assertEquals(listOf(true, false, true), (1..3).map { switch(it).isChecked })
    }
}
