/*
 * Serves as the base for one page of a story pager, linking shared view models to the page's own
 * content view model through LiveData observers. The navigation, progress and pager-event
 * observers are added in onResume and removed in onPause, so only a resumed page acts on play,
 * pause, next and share commands. The content-event and configuration observers follow the view
 * lifecycle from onViewCreated. A swipe-up dismiss turns the current page's link into an action
 * pushed through the content view model's event stream, which the content observer then carries
 * out. Sharing shows a delayed spinner and may request storage permission, whose answer feeds back
 * into shareContent.
 */
package app.storyteller.poll

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.content.model.ContentGroup
import app.di.getOrCreatePagerScope
import app.progress.ProgressEvent
import app.progress.StoryProgressController
import app.story.ConfigurationState
import app.story.PagerEvent
import app.story.StoryEvent
import app.story.ui.KoinFragment
import app.ui.extensions.getScreenHeight
import app.ui.extensions.isTablet
import com.torsano.R
import com.torsano.ui.pager.StoryPagerViewModel
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.content.ContentViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.scope.Scope
import kotlin.LazyThreadSafetyMode

/**
 * Subclasses supply the scope names, content view model, story info and branding color, and react
 * through onStoryReady and handleContentState.
 */
internal abstract class StoryPageFragment<D : ContentItem, T : ContentViewModel<D>>(layoutId: Int) : KoinFragment(layoutId) {

    companion object {
        /**
         * Passed to requestPermissions and matched in onRequestPermissionsResult, which ignores
         * any other request code.
         */
        const val PERMISSION_REQUEST_CODE = 0

        // 9:16 aspect ratio of the content
        private const val RATIO = 0.5625f
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var rootView: View
    abstract val scopeName: String
    abstract val scopeSource: String
    abstract val contentViewModel: T
    abstract val storyInfo: ContentGroup
    abstract val brandingColor: Int

    /**
     * Read once and cached, so if the activity is null on first read the size stays 0,0 for the
     * fragment's life.
     */
    val displaySizeLazy by lazy {
        val size = Point()
        val display = activity?.windowManager?.defaultDisplay
        display?.getSize(size)
        size
    }

    lateinit var scope: Scope
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the abstract scopeName and scopeSource here, so subclasses must have them ready by
        // onCreate.
        scope = getOrCreatePagerScope(scopeName, scopeSource)
    }

    lateinit var progressBar: ProgressBar
    /**
     * Every call on this main-thread handler goes through setLoading or onStop, and both clear all
     * of its pending callbacks first.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * The progress and story view models are keyed to the parent fragment and the pager view model
     * to the activity, so sibling pages get the same instances.
     */
    private val storyHostViewModelLazy by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<StoryProgressController>(owner = { ViewModelOwner.from(requireParentFragment()) })
    }
    private val storyPagerViewModelLazy by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<StoryPagerViewModel>(owner = { ViewModelOwner.from(requireActivity()) })
    }
    private val storyViewModelLazy by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<StoryViewModel>(owner = { ViewModelOwner.from(requireParentFragment()) })
    }

    val storyPagerViewModel: StoryPagerViewModel
        get() = storyPagerViewModelLazy
    val storyViewModel: StoryViewModel
        get() = storyViewModelLazy
    val storyProgressViewModel: StoryProgressController
        get() = storyHostViewModelLazy

    /**
     * Any non-null configuration state, whatever its value, goes to handleLoadingEvent.
     */
    private val configurationObserverLazy: Observer<ConfigurationState> by lazy {
        Observer<ConfigurationState> { event ->
            event ?: return@Observer
            handleLoadingEvent(event)
        }
    }
    /**
     * Resume and Play both call playContent and NextContent advances; every other event is ignored
     * after logging.
     */
    private val pagerEventObserverLazy: Observer<StoryEvent?> by lazy {
        Observer<StoryEvent?> { event ->
            event ?: return@Observer
            loggingService.debugLog("${javaClass.simpleName}: pagerEventObserved $event, storyIndex = ${event.storyIndex}, storyId = ${storyInfo.storyId}")
            when (event) {
                is StoryEvent.ResumeContent, is StoryEvent.PlayContent -> contentViewModel.playContent()
                is StoryEvent.NextContent -> contentViewModel.onNext()
                else -> {}
            }
        }
    }
    private val contentStateObserverLazy: Observer<ProgressEvent?> by lazy {
        Observer<ProgressEvent?> { state ->
            state ?: return@Observer
            handleContentState(state)
        }
    }
    /**
     * Dismiss opens the swipe-up link, and NavigateToPreviousPage calls seekContent on the content
     * view model.
     */
    private val navigationObserverLazy: Observer<PagerEvent?> by lazy {
        Observer<PagerEvent?> { event ->
            event ?: return@Observer
            loggingService.debugLog("${javaClass.simpleName}: storyEventObserved $event, storyId = ${storyInfo.storyId}")
            when (event) {
                is PagerEvent.Dismiss -> openLink()
                is PagerEvent.UserPause -> contentViewModel.pauseContent()
                is PagerEvent.UserResume -> contentViewModel.playContent()
                is PagerEvent.NavigateToNextPage -> contentViewModel.onNext()
                is PagerEvent.NavigateToPreviousPage -> contentViewModel.seekContent()
                is PagerEvent.ShareContentRequested -> {
                    // The spinner is scheduled before the share starts and is cancelled when a
                    // Share* action reaches the content observer.
                    setLoading(true)
                    view?.context?.let { context ->
                        when (PackageManager.PERMISSION_GRANTED) {
                            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) -> contentViewModel.shareContent(true)
                            else -> {
                                // When write storage is not granted, a link share still goes ahead
                                // with true; any other share asks for write and read storage and
                                // resumes in onRequestPermissionsResult.
                                val needsPermission = event.shareAsLink.not()
                                if (needsPermission) {
                                    requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_REQUEST_CODE)
                                } else {
                                    contentViewModel.shareContent(true)
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * OpenStoreLink only logs here because openLink has already started the store activity before
     * emitting it.
     */
    private val contentEventObserverLazy: Observer<StoryAction?> by lazy {
        Observer<StoryAction?> { event ->
            event ?: return@Observer
            when (event) {
                is StoryAction.OpenLink -> {
                    contentViewModel.webLinkManager.openLink(event, brandingColor)
                    setLoading(false)
                    loggingService.debugLog("${javaClass.simpleName}: contentEventObserved OpenLink, linkUrl = ${event.linkUrl}, storyId = ${storyInfo.storyId}")
                }
                is StoryAction.OpenStoreLink -> {
                    loggingService.debugLog("${javaClass.simpleName}: contentEventObserved OpenStoreLink, linkUrl = ${event.linkUrl}, storyId = ${storyInfo.storyId}")

                }
                is StoryAction.OpenInAppLink -> {
                    loggingService.debugLog("${javaClass.simpleName}: contentEventObserved OpenInAppLink, linkUrl = ${event.linkUrl}, storyId = ${storyInfo.storyId}")
                    contentViewModel.delegate.userSwipedUpToApp(event.linkUrl)

                }
                is StoryAction.ShareContentLink -> {
                    setLoading(false)
                }
                is StoryAction.ShareContentDeepLink -> {
                    setLoading(false)
                }
                is StoryAction.ShareContentUri -> {
                    setLoading(false)
                }
                is StoryAction.MediaReady -> {
                    // Publishes Shared only when the ready media belongs to the story now shown;
                    // for example an event for story B while story A is current is dropped.
                    if (storyPagerViewModel.currentStory.id == event.storyId) {
                        storyPagerViewModel.eventLiveData.value =
                            StoryEvent.Shared(storyPagerViewModel.currentPageIndex, storyPagerViewModel.currentStory.id)
                    }
                }
                else -> {}
            }
        }
    }


    /** Opens the current page's swipe-up link: a web or in-app link through the content observer, a store link here. */
    private fun openLink() {
        // Does nothing unless a page exists and it has a non-blank swipe-up URL or store id.
        val page = contentViewModel.currentPage
        if (page != null && (page.swipeUpUrl.isNotBlank() || page.playStoreId.isNotBlank())) {
            contentViewModel.loggingService.debugLog("${contentViewModel.javaClass.simpleName}: openLink, swipeUrl = ${page.swipeUpUrl}, pageIndex = ${contentViewModel.currentPageInfo.absolutePageIndex}, pageId = ${contentViewModel.currentPageInfo.pageId}, storyId = ${contentViewModel.contentGroup.storyId}")
            // swipe up types in declaration order: two web link types, in-app link, Play Store link
            val action: StoryAction = when (page.swipeUpType.ordinal) {
                // Any ordinal above 3 returns without emitting an action.
                0, 1 -> StoryAction.OpenLink(page.swipeUpUrl)
                2 -> StoryAction.OpenInAppLink(page.swipeUpUrl)
                3 -> {
                    val storeLink = StoryAction.OpenStoreLink(page.playStoreId)
                    val uri = Uri.parse("market://details").buildUpon()
                        .appendQueryParameter("id", storeLink.linkUrl).build()
                    var intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    intent.setPackage("com.android.vending")
                    val context = requireContext()
                    // fall back to the web store when the Play Store app is missing
                    if (intent.resolveActivity(context.packageManager) == null) {
                        val webUri = Uri.parse("http://play.google.com/store/apps/details").buildUpon()
                            .appendQueryParameter("id", storeLink.linkUrl).build()
                        intent = Intent(Intent.ACTION_VIEW)
                        intent.data = webUri
                    }
                    // The new-task flag is set on whichever intent was chosen, app or web.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                    storeLink
                }
                else -> return
            }
            // Setting the value delivers the action synchronously to active observers; resetting
            // it to null stops a later observer from replaying it, and the observers skip null.
            contentViewModel.eventLiveData.value = action
            contentViewModel.eventLiveData.value = null
        }
    }

    /**
     * Looked up in the activity on every access; requireActivity throws if the fragment is
     * detached.
     */
    val storyPagerRoot: View
        get() = requireActivity().findViewById(R.id.storyteller_storyPager_root)


    override fun onPause() {
        super.onPause()
        loggingService.debugLog("${javaClass.simpleName}: Lifecycle onPause, storyId = ${storyInfo.storyId}")
        // The lazy observers are single instances, so these removals match exactly what onResume
        // added.
        storyViewModel.navigationLiveData.removeObserver(navigationObserverLazy)
        storyProgressViewModel.events.removeObserver(contentStateObserverLazy)
        storyPagerViewModel.eventLiveData.removeObserver(pagerEventObserverLazy)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // An empty result array, as from a cancelled request, counts as denied, and only
                // the first entry (write storage) is checked.
                val permissionGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                loggingService.debugLog("${javaClass.simpleName}: onRequestPermissionsResult, permissionGranted = $permissionGranted, storyId = ${storyInfo.storyId}")
                contentViewModel.shareContent(permissionGranted)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loggingService.debugLog("${javaClass.simpleName}: Lifecycle onResume, storyId = ${storyInfo.storyId}")
        // Because these observers were removed in onPause, adding them back causes LiveData to
        // deliver each stream's latest value again on every resume.
        storyViewModel.navigationLiveData.observe(this, navigationObserverLazy)
        storyProgressViewModel.events.observe(this, contentStateObserverLazy)
        storyPagerViewModel.eventLiveData.observe(this, pagerEventObserverLazy)
        // Runs after the observers are attached; handleLoadingEvent can also call it, so it may
        // run more than once.
        onStoryReady()
    }

    abstract fun onStoryReady()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        progressBar = view.findViewById(R.id.storyteller_content_progressBar)
        progressBar.progressTintList = ColorStateList.valueOf(brandingColor)
        progressBar.indeterminateTintList = ColorStateList.valueOf(brandingColor)
        // Tied to the fragment lifecycle, not the view lifecycle, unlike the two observers below.
        lifecycle.addObserver(contentViewModel)

        // Bound to viewLifecycleOwner so these observers end when the view is destroyed.
        contentViewModel.eventLiveData.observe(this.viewLifecycleOwner, contentEventObserverLazy)
        storyPagerViewModel.configurationLiveData.observe(this.viewLifecycleOwner, configurationObserverLazy)
    }

    fun createLayoutParams(): FrameLayout.LayoutParams {
        // On a tablet with screen height 2000 the page is 1125 by 2000 and centered; on a phone it
        // fills the width and its height is width / 0.5625, e.g. 1080 gives 1920.
        val w = if (isTablet()) (requireContext().getScreenHeight() * RATIO).toInt() else FrameLayout.LayoutParams.MATCH_PARENT
        val h = if (isTablet()) requireContext().getScreenHeight() else (displaySizeLazy.x / RATIO).toInt()
        val params = FrameLayout.LayoutParams(w, h)
        if (isTablet()) {
            params.gravity = Gravity.CENTER_HORIZONTAL
        }
        return params
    }

    private fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    abstract fun handleContentState(progressEvent: ProgressEvent)

    open fun handleLoadingEvent(event: ConfigurationState) {
        // Ignores the event's contents, reports the permission as checked, then starts the story.
        contentViewModel.onPermissionChecked(true)
        onStoryReady()
    }

    fun setLoading(isLoading: Boolean) {
        // Clearing first means only the latest call counts: true shows the bar after 1000 ms
        // unless it is cancelled, and false hides it at once.
        handler.removeCallbacksAndMessages(null)
        when (isLoading) {
            true -> handler.postDelayed({
                showProgress()
            }, 1000)
            else -> progressBar.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        // Drops any pending spinner so it is not shown after the fragment stops.
        handler.removeCallbacksAndMessages(null)
    }

}
