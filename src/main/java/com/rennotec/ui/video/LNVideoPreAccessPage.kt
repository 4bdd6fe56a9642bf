/*
 * Reports a mandatory pre-access page for every video, and opens PreAccessPageActivity for it with
 * a scene transition animation.
 */
package com.rennotec.ui.video

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.video.VideoPreAccessPage
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import io.reactivex.Single

class LNVideoPreAccessPage : VideoPreAccessPage() {

    override fun startPreAccessPage(context: Context, video: Video) {
        context.startActivity(
            PreAccessPageActivity.newIntent(context, video),
            ActivityOptions.makeSceneTransitionAnimation(context as Activity).toBundle()
        )
    }

    /**
     * Emits true at once, without looking at the video.
     */
    override fun hasPreAccessPage(video: Video): Single<Boolean> = Single.just(true)

    override val isMandatory: Boolean = true

}
