/*
 * Default hook for a page shown before playback: it reports no page for any video and starts
 * nothing. Subclasses override it.
 */
package ag.sportradar.android.spott.ui.video

import ag.sportradar.android.spott.api.model.Video
import android.content.Context
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await

open class VideoPreAccessPage {

    open val isMandatory = false

    open fun hasPreAccessPage(video: Video): Single<Boolean> {
        return Single.just(false)
    }

    /**
     * Subscribes on the io scheduler and suspends until the Single emits its result.
     */
    suspend fun hasPreAccessPageAsync(video: Video) =
        hasPreAccessPage(video).subscribeOn(Schedulers.io()).await()

    open fun startPreAccessPage(context: Context, video: Video) {

    }
}
