/*
 * Checks the date line that LNModuleVideoViewVertical shows after binding a Video parsed from
 * JSON: the time until a catch-up recording expires, or how long ago a stream started.
 */
package com.rennotec.ui.module

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.api.parser.GsonParser
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.rennotec.R
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModuleVideoDateTextTest {

    private fun dateText(start: DateTime, status: Int, expires: DateTime? = null): String {
        // The status id and live2Vod flag come from the arguments, and live2Vod_offline_datetime
        // is JSON null unless expires is given.
        val video = GsonParser.create().fromJson(
            """{"id":1,"startTime":"$start","skipSeconds":0,"distributionType":{"id":1,"name":"d"},""" +
                """"status":{"id":$status,"name":"s","live2Vod":${expires != null},"live2Vod_offline_datetime":${expires?.let { "\"$it\"" }}}}""",
            Video::class.java
        )
        val view = LNModuleVideoViewVertical(ApplicationProvider.getApplicationContext())
        view.bind(video)
        // Runs of spaces are collapsed, so the assertions do not depend on the spacing in the
        // text.
        return view.findViewById<TextView>(R.id.dateText).text.toString().replace(Regex(" +"), " ")
    }

    @Test
    fun catchUpExpiryAndLiveTimeCountEveryUnitTheyPrint() {
        val now = DateTime.now()
        // An expiry that has already passed prints as 0 mins.
        assertEquals("Expires in 0 mins", dateText(now.minusDays(3), 4, now.minusHours(1)))
        // 40 days and one hour ahead prints as 5 weeks 5 days (35 + 5), and the extra hour is
        // dropped.
        assertEquals("Expires in 5 weeks 5 days", dateText(now.minusDays(3), 4, now.plusDays(40).plusHours(1)))
        // 26 hours and 30 seconds ago stays in hours and does not roll over into days.
        assertEquals("Started 26 hrs ago", dateText(now.minusHours(26).minusSeconds(30), 3))
    }
}
