/*
 * Turns raw playback progress into values for the progress bar and passes them to the listener.
 * onMediaProgressChanged stores the stream type, builds a new values object for the stream and
 * distribution pair, works out the duration to show, updates the values and notifies the listener.
 * onScrubMove then updates that same object with a scrub position. distributionType is lateinit
 * and is read on every progress callback, so it must be set before the first one. streamStartDate
 * only affects the premiere case.
 */
package ag.sportradar.avvplayer.player.controls.progress

import ag.sportradar.avvplayer.player.mediasession.AVVStreamType
import ag.sportradar.avvplayer.player.metadata.AVVDate
import org.joda.time.DateTime

class ProgressPresentation(val listener: MediaProgressUiUpdateListener) {

    lateinit var streamType: AVVStreamType
    lateinit var distributionType: AVVStreamType
    var streamStartDate: AVVDate? = null
    var mediaProgressUIValues : MediaProgressUIValues? = null
    var fakeDuration: Long = 0

    fun onMediaProgressChanged(progressMs: Long, bufferProgressMs: Long, durationMs: Long, streamType: AVVStreamType, currentMillis: Long) {
        this.streamType = streamType
        // A new values object is built on every progress callback, so nothing held by the previous
        // one carries over.
        mediaProgressUIValues = pickMediaProgressUiValues(streamType, distributionType)
        fakeDuration = calculateFakeDuration(streamType, distributionType, currentMillis, streamStartDate, durationMs)

        mediaProgressUIValues?.update(progressMs, bufferProgressMs, fakeDuration)
        mediaProgressUIValues?.let { listener.onMediaProgressUiUpdate(it) }
    }

    /**
     * Has no effect before the first onMediaProgressChanged, because the values stay null until
     * then.
     */
    fun onScrubMove(positionMs: Long) {
        mediaProgressUIValues?.update(positionMs)
        mediaProgressUIValues?.let { listener.onMediaProgressUiUpdate(it) }
    }

    /**
     * VOD distribution with a VOD stream gives plain VOD values, and LIVE distribution with a VOD
     * stream gives premiere values. Every other pair, including any LIVE stream, gives livestream
     * values.
     */
    private fun pickMediaProgressUiValues(streamType: AVVStreamType, distributionType: AVVStreamType) : MediaProgressUIValues {
        return if(distributionType == AVVStreamType.VOD && streamType == AVVStreamType.VOD) {
            MediaProgressUIValuesVod()
        } else if(distributionType == AVVStreamType.LIVE && streamType == AVVStreamType.VOD) {
            MediaProgressUIValuesVodPremiere()
        } else {
            MediaProgressUIValuesLivestream()
        }
    }

    private fun calculateFakeDuration(streamType: AVVStreamType, distributionType: AVVStreamType, currentTimeInMillis: Long, startDate: AVVDate?, duration: Long) : Long{

        var fakeDuration = duration

        if (distributionType == AVVStreamType.VOD && streamType == AVVStreamType.VOD) {
            //simple video on demand
        } else if (distributionType == AVVStreamType.LIVE && streamType == AVVStreamType.VOD && startDate != null) {
            //premiere
            val startDateTime: DateTime? = startDate.dateTime
            if (startDateTime != null) {
                // For a premiere the shown duration is the time elapsed since the start. For
                // example, a start 30 minutes ago with a 60-minute video gives 1,800,000 ms. If
                // the elapsed time is longer than the real duration, or the start date or its
                // dateTime is null, the real duration is kept.
                val fakeDurationTMP = currentTimeInMillis - startDateTime.millis
                if (fakeDurationTMP <= duration) {
                    fakeDuration = fakeDurationTMP
                }
            }
        }
        return fakeDuration
    }
}
