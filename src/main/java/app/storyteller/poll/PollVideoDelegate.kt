/*
 * Manages the player view for poll videos: it sizes the view to a target once that target has a
 * measured size, pauses playback, and releases resources. waitForLayout posts a check that either
 * applies LayoutCenteringAction at once or registers a one-shot layout listener that applies it on
 * the first layout with a positive size. release cancels a running load job, clears the loader's
 * listeners, releases the current player and detaches it from the view.
 */
package app.storyteller.poll

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.storyteller.upload.VideoCacheManager
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.torsano.ui.pager.content.PollViewModel
import kotlinx.coroutines.Job

class PollVideoDelegate(
    val videoCacheManager: VideoCacheManager,
    val playerView: PlayerView,
    val videoManager: PlayerManager,
    val contentViewModel: PollViewModel

) {


    var videoCallback: PlayerManager.PlayerLoader? = null
    var loadJob: Job? = null
    /**
     * Defaults to a no-op so callers can invoke it before anything is assigned.
     */
    var onReady: () -> Unit = PollDelegateNoOp

    /**
     * Built on first access and bound to this delegate.
     */
    internal val lazyPlayer = lazy {
        ReadyPlayerListener(this)
    }

    fun release() {

        if (loadJob?.isActive == true) loadJob?.cancel()

        // Clean up videoCallback
        videoCallback?.clearListeners()

        // Release player if needed
        currentPlayer()?.release()

        // Clear references
        playerView.player = null
    }

    fun waitForLayout(targetView: View) {

        val action = LayoutCenteringAction(targetView, this)
        val layoutListener = ResizeOnLayoutListener(targetView, action)

        targetView.post { runWhenMeasured(targetView, action, layoutListener) }
    }

    fun currentPlayer(): SimpleExoPlayer? {
        // Null when the view has no player or its player is not a SimpleExoPlayer.
        return playerView.player as? SimpleExoPlayer
    }

    fun pause() {
        Log.i("DEBUG", "PollVideoDelegate pause ${currentPlayer()}")
        currentPlayer()?.setPlayWhenReady(false)
    }

    class LayoutCenteringAction(private val view: View, private val owner: PollVideoDelegate) :
        () -> Unit {
        override fun invoke() {
            // Copies the target's measured size into new FrameLayout params that center the player
            // view horizontally.
            val params = FrameLayout.LayoutParams(view.measuredWidth, view.measuredHeight)
            params.gravity = Gravity.CENTER_HORIZONTAL
            owner.playerView.layoutParams = params
        }
    }

    object PollDelegateNoOp : () -> Unit {
        override fun invoke() {
        }
    }

    class ResizeOnLayoutListener(
        private val targetView: View,
        private val resizingAction: () -> Unit
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Waits until the target has a positive size, then resizes once and unregisters, so
            // later layouts do not resize again.
            if (targetView.measuredWidth > 0 && targetView.measuredHeight > 0) {
                resizingAction.invoke()
                targetView.removeOnLayoutChangeListener(this)
            }
        }
    }

    private fun runWhenMeasured(
        view: View,
        resizingAction: () -> Unit,
        layoutListener: ResizeOnLayoutListener
    ) {
        // If already laid out, center immediately
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            resizingAction.invoke()
        } else {
            // Otherwise, listen for layout change
            view.addOnLayoutChangeListener(layoutListener)
        }
    }
}
