/*
 * Builds the player screen and fills the lists beside the player with the current video's info box
 * and related content. onVideoChanged stores the video, cancels any running load and calls
 * setupLanes. setupLanes runs getVideoLanesObserver on an IO thread, where blocking API calls
 * build the lanes, then hands the rows to the adapters on the main thread. On tablets the info box
 * and the lanes go to two separate lists; on phones they share one list. onPiPModeChanged hides
 * everything except the player container and later restores its saved layout params.
 */
package ag.sportradar.android.spott.ui.player

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.isTablet
import ag.sportradar.android.spott.api.model.Channel
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.video.EventPageAdapter
import ag.sportradar.android.spott.ui.view.OTTRecyclerView

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OTTPlayerView(
    private val context: Context
) : PlayerView {

    /**
     * Inflated without a parent, so every lookup below searches this tree on each call rather than
     * caching views.
     */
    private val rootView: View = View.inflate(context, R.layout.ott_player, null)
    private val adapter = EventPageAdapter()
    /**
     * Attached and filled only when context.isTablet is true; otherwise it stays unused.
     */
    private val secondAdapter = EventPageAdapter()

    init {
        // The main list must exist in every layout, while secondRecyclerView is looked up with ?.
        // so layouts without it still work.
        rootView.findViewById<OTTRecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OTTPlayerView.adapter
        }
        val isTablet = context.isTablet
        if (isTablet) {
            rootView.findViewById<OTTRecyclerView>(R.id.secondRecyclerView)?.apply {
                layoutManager = LinearLayoutManager(context)
            }
            rootView.findViewById<OTTRecyclerView>(R.id.secondRecyclerView)?.apply {
                adapter = secondAdapter
            }
        }
    }

    private val disposables = CompositeDisposable()
    /**
     * Read by both the lanes loader and its result handler; null skips the info box and the
     * related-content request.
     */
    private var video: Video? = null

    override fun view(): View {
        return rootView
    }

    override fun playerContainer(): ViewGroup {
        return rootView.findViewById<FrameLayout>(R.id.playerContainer)
    }

    override fun playerOverlayContainer(): ViewGroup? {
        return rootView.findViewById<FrameLayout>(R.id.playerOverlayContainer)
    }

    override fun onDestroy() {
        disposables.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // nothing
    }

    /**
     * Entering PiP hides the toolbar and both lists and stretches the player container to fill its
     * parent, saving its former params first.
     */
    override fun onPiPModeChanged(isInPiPMode: Boolean) {
        if (isInPiPMode) {
            rootView.findViewById<View>(R.id.toolbarLayout).visibility = View.GONE
            rootView.findViewById<OTTRecyclerView>(R.id.recyclerView).visibility = View.GONE
            rootView.findViewById<OTTRecyclerView>(R.id.secondRecyclerView)?.visibility = View.GONE
            initialPlayerContainerLayoutParams = (playerContainer().layoutParams as ConstraintLayout.LayoutParams)
            playerContainer().layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        } else {
            rootView.findViewById<View>(R.id.toolbarLayout).visibility = View.VISIBLE
            rootView.findViewById<OTTRecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            rootView.findViewById<OTTRecyclerView>(R.id.secondRecyclerView)?.visibility = View.VISIBLE
            // Restores the params saved on entry, so this branch needs an earlier call with
            // isInPiPMode true, or the lateinit field below throws.
            playerContainer().layoutParams = initialPlayerContainerLayoutParams
        }
    }

    private lateinit var initialPlayerContainerLayoutParams: ConstraintLayout.LayoutParams


    /**
     * Clearing before reloading keeps a slow result for the previous video from overwriting the
     * rows of the new one.
     */
    override fun onVideoChanged(video: Video?) {
        this.video = video
        disposables.clear()
        setupLanes()
    }

    override fun onChannelChanged(channel: Channel?) {
        //do nothing
    }

    override fun onConfigLoaded(config: Config?) {
        //do nothing
    }

    override fun toggleToolbarCloseVisibility(
        showToolbarClose: Boolean
    ) {
        //do nothing
    }

    /**
     * Tablet example: video set, 3 upcoming streams and no related videos gives adapter [InfoBox]
     * and secondAdapter [live lane]. Phone example with the same data: adapter gets [InfoBox, live
     * lane].
     */
    private fun setupLanes() {
        val disposable = getVideoLanesObserver()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ allLanes ->
                if (context.isTablet) {
                    video?.let { adapter.rows = listOf(EventPageAdapter.InfoBoxRow(it)) }
                    secondAdapter.rows = allLanes
                } else {
                    val rows = mutableListOf<EventPageAdapter.Row>()
                    video?.let {
                        rows.add(EventPageAdapter.InfoBoxRow(it))
                    }
                    rows.addAll(allLanes)
                    adapter.rows = rows
                }
            }, {
                // On error the adapters keep their previous rows.
                it.printStackTrace()
            })
        disposables.add(disposable)
    }

    /**
     * Runs both requests one after another with blockingGet, so it must be subscribed off the main
     * thread, as setupLanes does.
     */
    private fun getVideoLanesObserver(): Single<List<EventPageAdapter.Row>> {
        return Single.create<List<EventPageAdapter.Row>> { emitter ->
            if (emitter.isDisposed)
                return@create

            // Without a video the related-content request is skipped and this is empty; request
            // errors also become an empty list.
            val relatedVideos =
                video?.let {
                    context
                        .getApp()
                        .api
                        .getRelatedContent(it.id)
                        .map { resp -> resp.data }
                        .onErrorReturnItem(emptyList())
                        .blockingGet()
                } ?: emptyList()
            // Fetched whatever the video is, so tablets still get a live lane when video is null.
            val relatedLiveStreams =
                context
                    .getApp()
                    .api
                    .getScheduleUpcoming()
                    .map { resp -> resp.data }
                    .onErrorReturnItem(emptyList())
                    .blockingGet()

            val lanes = mutableListOf<EventPageAdapter.Row>()

            // Lanes are added in a fixed order, live streams first and then related videos, and an
            // empty source adds no lane.
            relatedLiveStreams
                .takeIf { it.isNotEmpty() }
                ?.let {
                    lanes.add(
                        EventPageAdapter.VideoLane(
                            "app_related_live_title",
                            it
                        )
                    )
                }
            relatedVideos
                .takeIf { it.isNotEmpty() }
                ?.let {
                    lanes.add(
                        EventPageAdapter.VideoLane(
                            "app_related_video_title",
                            it
                        )
                    )
                }
            // Skips emitting when the subscription was cleared during the blocking calls.
            if (emitter.isDisposed)
                return@create

            emitter.onSuccess(lanes)
        }
    }
}
