/*
 * When run, posts to the fragment's root view a check that makes the video player view fully
 * opaque, but only when the current page's poll data reports a background video.
 */
package app.storyteller.poll

import android.util.Log

internal class PollVisibilityTask(
    private val host: PollFragment,
) : () -> Unit {

    override fun invoke() {
        postShowPoll()
    }

    fun postShowPoll() {
        host.rootView.post { showPollIfNeeded(host) }
    }

    companion object {
        fun showPollIfNeeded(host: PollFragment) {
            val contentPage = host.contentViewModel.currentPage
            // A null page or null poll data counts as no video.
            val hasVideo = contentPage?.pollData?.hasBackgroundVideo() == true
            if (hasVideo) {
                host.videoDelegate.let { videoDelegate ->
                    Log.i("DEBUG", "PollVideoDelegate show ${videoDelegate.currentPlayer()}")
                    videoDelegate.playerView.alpha = 1f
                }
            }
        }
    }
}
