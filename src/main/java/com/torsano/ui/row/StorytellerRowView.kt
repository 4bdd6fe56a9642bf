/*
 * A horizontal RecyclerView that shows a row of story tiles, feeds them from a view model held by
 * the hosting FragmentActivity, and passes story, data-load and user-activity callbacks on to a
 * client delegate. A Koin scope keyed by this view's hash code holds three delegating listeners;
 * setting `delegate` installs wrapper objects into them, and activity destruction clears them and
 * closes the scope. While attached to a lifecycle owner, view-model data is diffed into the
 * adapter, events start the story pager, and removed-story updates are reported as visible tiles.
 * Styling properties either rebuild the single spacing decoration or push values into the adapter.
 * The deep-link, page and story open calls all end in viewModel.loadStories.
 */
package com.torsano.ui.row

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.torsano.R
import com.torsano.Storyteller
import com.torsano.domain.ClientAd
import com.torsano.domain.ClientStory
import com.torsano.domain.MainTheme
import com.torsano.domain.ReadStatus
import com.torsano.domain.RowViewTheme
import com.torsano.domain.Story
import com.torsano.domain.StorytellerRowViewCellType
import com.torsano.domain.UiTheme
import com.torsano.domain.UserActivity
import com.torsano.domain.UserActivityData
import com.torsano.services.Error
import com.torsano.ui.pager.StoryPagerActivity
import delegates.ActivityRequiredException
import app.story.ui.ClientStoryService
import app.story.ui.ContentDelegate
import app.story.ui.DelegatingActivityListener
import app.story.ui.DelegatingStoriesCallback
import app.story.ui.DelegatingStoryListener
import delegates.ScopedViewModelFactory
import app.story.ui.StoryState
import app.di.categoryQualifier
import app.di.delegatesQualifier
import app.di.getKoin
import app.ui.extensions.parseUriSafely
import interaction.InteractionService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.LoggingService
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.stories.StoriesLoader
import storyteller.ui.row.StoryItemViewHolder
import app.lorrevan.loader.StoryDiffCallback
import app.lorrevan.loader.LorreVanAdapter2
import app.lorrevan.loader.LorreVanData
import app.lorrevan.loader.LorreVanEvent
import app.lorrevan.loader.LorreVanSpacingDecoration
import app.stories2.GetStories
import app.stories2.ImagePreloadCoordinator
import app.stories2.StatusStoryFinder

class StorytellerRowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {


    // Reuses this view's scope if it exists and links it to the category and delegates scopes
    internal val rowScope: Scope = getKoin().let { koin ->
        val scopeId = hashCode().toString()
        // The scope id comes from this instance's hash code, so a scope is reused only when the
        // same id is already registered in Koin.
        val qualifier = TypeQualifier(StorytellerRowView::class)
        val scope = koin.getScopeOrNull(scopeId)
            ?: koin.createScope(scopeId, qualifier)
        // The delegates scope id is built from this row's scope id, so each row links to its own
        // delegates scope, while "defaultCategoryScope" is one scope shared by every row.
        val delegatesScopeId = "delegatesScope" + scope.id
        scope.linkTo(getKoin().getOrCreateScope("defaultCategoryScope", categoryQualifier))
        scope.linkTo(getKoin().getOrCreateScope(delegatesScopeId, delegatesQualifier))
        scope
    }


    /**
     * Registered on the activity lifecycle in onAttachedToWindow, so ON_DESTROY tears down the
     * row's scope and delegates.
     */
    private val onDestroyActivityObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() = onActivityDestroyed()
    }

    var delegate: StorytellerRowViewDelegate? = null
        set(value) {
            field = value
            with(viewModel) {
                // Assigning the current SendError value back to uiState dispatches it again to
                // uiState's active observers once a delegate is present.
                if (uiState.value is LorreVanEvent.SendError) {
                    uiState.value = uiState.value
                }
            }

            // Each call replaces the wrapper in the matching delegating listener; a null value
            // leaves inert wrappers in place rather than removing them.
            setPagerActivityObservable(value)
            setStoryRepoObservable(value)
            setInteractionRepoObservable(value)
        }

    private val defaultCellSpacing =
        resources.getDimensionPixelSize(R.dimen.storyteller_storiesRow_spacing_storyItem)

    /**
     * Rebuilding the decoration changes item offsets, so the view is invalidated and re-laid out
     * for the new spacing to show.
     */
    var cellSpacing: Int = defaultCellSpacing
        set(value) {
            field = value
            updateItemDecoration()
            invalidate(); requestLayout()
        }

    /**
     * Passed to the adapter as strokeWidth and to the spacing decoration as its scale.
     */
    var cellScale: Float = 1f
        set(value) {
            field = value
            refreshAdapter()
        }


    private val defaultCellType: StorytellerRowViewCellType =
        StorytellerRowViewCellType.fromValue(
            resources.getInteger(
                R.integer.storyteller_default_cellType
            )
        )

    var cellType: StorytellerRowViewCellType = defaultCellType
        set(value) {
            field = value
            refreshAdapter()
        }

    var insetLeft: Int = 0
        set(value) {
            field = value
            updateItemDecoration()
        }

    var insetRight: Int = 0
        set(value) {
            field = value
            updateItemDecoration()
        }

    var scrollToStartOnRefresh = true

    /**
     * Throws ActivityRequiredException when the context is not a FragmentActivity. The view model
     * is stored under rowScope.id in the activity's store, so each row keeps its own instance
     * across re-creation of this view with the same id.
     */
    internal val viewModel: LorreVanViewModel by lazy {
        val activity = context as? FragmentActivity
            ?: throw ActivityRequiredException()

        ViewModelProvider(
            activity, ScopedViewModelFactory(
                LorreVanViewModelFactory(
                    rowView = this
                )
            )
        ).get(rowScope.id, LorreVanViewModel::class.java)
    }

    private val mainTheme: MainTheme
        get() = UiTheme.getCurrentTheme(context).main

    private val rowTheme: RowViewTheme
        get() = UiTheme.getCurrentTheme(context).row

    // region adapter & data
    internal val storyListAdapter: LorreVanAdapter2 by lazy {
        // The list starts as a mutable copy of the placeholder stories, because dataObserver
        // clears and refills it in place. Two Picasso instances are injected: the default one and
        // the one named "fast".
        LorreVanAdapter2(
            stories = LorreVanData.PLACEHOLDER.stories.toMutableList(),
            uiStyle = Storyteller.theme.uiStyle,
            mainTheme = mainTheme,
            rowTheme = rowTheme,
            cellType = cellType,
            strokeWidth = cellScale,
            loggingService = getKoin().get<LoggingService>(),
            mainImageLoader = getKoin().get<Picasso>(),
            fastImageLoader = getKoin().get<Picasso>(qualifier = named("fast"))
        )

    }
    private val dataObserver: Observer<LorreVanData> by lazy {
        Observer { data: LorreVanData? ->
            data?.let {
                val adapter = this.storyListAdapter
                // Ads are dropped before comparing, so the adapter only ever holds non-ad stories.
                val newStories = it.stories.filterNot { story -> story.isAd }

                // The value is the negation of isBlankOrEmpty: when the incoming data is blank or
                // empty the list is replaced wholesale, and otherwise DiffUtil works out the
                // changes.
                val blankOrEmpty: Boolean = !it.isBlankOrEmpty()
                // Compared by list equality, so an unchanged list does not touch the adapter, but
                // the scroll below still runs.
                if (newStories != adapter.stories) {
                    adapter.loggingService.debug("h: updateData, current stories = ${adapter.stories.map { it.id }}")
                    adapter.loggingService.debug("h: updateData, new stories = ${newStories.map { it.id }}")
                    if (!blankOrEmpty) {
                        adapter.stories.clear()
                        adapter.stories.addAll(newStories)
                        adapter.notifyDataSetChanged()
                    } else {
                        // The diff is calculated while adapter.stories still holds the old list,
                        // before it is cleared and refilled with the new stories.
                        val diff = DiffUtil.calculateDiff(StoryDiffCallback(newStories, adapter))
                        adapter.stories.clear()
                        adapter.stories.addAll(newStories)
                        diff.dispatchUpdatesTo(adapter)
                    }
                }

                if (scrollToStartOnRefresh) {
                    scrollToPosition(0)
                }
            }
        }
    }
    // endregion adapter & data

    // region events
    private val eventsObserver: Observer<LorreVanEvent?> by lazy {
        Observer<LorreVanEvent?> { event ->

            when (event) {
                // A null event is ignored.
                null -> {}

                is LorreVanEvent.Empty -> refreshAdapter()

                is LorreVanEvent.DisplayStory -> {

                    // Opens the pager from a tapped tile, animating from the source view, with the
                    // thumbnail's string form as the transition key.
                    StoryPagerActivity.start(
                        context = context,
                        appScopeId = rowScope.id,
                        currentStoryId = event.storyId,
                        currentPageId = null,
                        primaryColor = mainTheme.getPrimaryColor(context),
                        uiStyle = Storyteller.theme.uiStyle,
                        shouldAnimate = true,
                        sourceView = event.sourceView,
                        transitionKey = "${event.thumbnail}",
                        isFromRow = true
                    )
                }

                is LorreVanEvent.DisplayStoryFromDeepLink -> {
                    // A deep-link open has no source view or transition key and always starts
                    // without animation; isFromRow takes the event's animate flag.
                    StoryPagerActivity.start(
                        context = context,
                        appScopeId = rowScope.id,
                        currentStoryId = event.storyId,
                        currentPageId = event.pageId,
                        primaryColor = mainTheme.getPrimaryColor(context),
                        uiStyle = Storyteller.theme.uiStyle,
                        shouldAnimate = false,
                        sourceView = null,
                        transitionKey = null,
                        isFromRow = event.animate
                    )
                }
                is LorreVanEvent.SendError -> {}
            }

        }
    }


    /**
     * Reports 1-based tile positions: a story at adapter index 2 calls tileBecameVisible(3). Null,
     * placeholder and stories not in the adapter list are skipped.
     */
    private val visibleItemObserver: Observer<Story?> by lazy {
        Observer<Story?> { story ->
            if (story == null || story.isPlaceholder()) return@Observer

            val index = storyListAdapter.stories.indexOf(story)
            if (index != -1) delegate?.tileBecameVisible(index + 1)
        }
    }

    private val onScrollListener by lazy {
        VisibleItemsScrollListener(this)
    }

    // endregion events

    init {
        // Each setter runs here: cellType and cellScale call refreshAdapter, which creates the
        // adapter on first access, while cellSpacing and the insets hit updateItemDecoration,
        // which returns early because no decoration has been added yet.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.StorytellerRowView, 0, 0
        ).apply {
            try {
                cellType =
                    getInt(R.styleable.StorytellerRowView_cellType, defaultCellType.value).run {
                        StorytellerRowViewCellType.fromValue(this)
                    }

                cellScale = getFloat(R.styleable.StorytellerRowView_cellScale, 1f)
                cellSpacing = getDimensionPixelSize(
                    R.styleable.StorytellerRowView_cellSpacing,
                    defaultCellSpacing
                )
                insetLeft = getDimensionPixelSize(R.styleable.StorytellerRowView_insetLeft, 0)
                insetRight = getDimensionPixelSize(R.styleable.StorytellerRowView_insetRight, 0)
            } finally {
                // The typed array is recycled in finally, so it is released even if reading an
                // attribute throws.
                recycle()
            }
        }

        // Installs a StoryState wrapper with no client delegate, so pager scroll and stop requests
        // work before a delegate is assigned.
        setPagerActivityObservable(null)

        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = storyListAdapter
        // From here on, updateItemDecoration always finds this decoration at index 0 and swaps it
        // for one built from the current values.
        addItemDecoration(
            LorreVanSpacingDecoration(
                context,
                insetLeft,
                insetRight,
                cellScale,
                cellSpacing
            )
        )
        updateItemDecoration()

        // With no item animator, changes dispatched by DiffUtil appear without item animations.
        itemAnimator = null
        // Lets cell content draw past the row's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Clears all three delegating listeners, then the row delegate and adapter listener, and
     * closes the scope.
     */
    private fun onActivityDestroyed() = rowScope.let {
        it.get<DelegatingStoryListener>().delegate = null
        it.get<DelegatingStoriesCallback>().delegate = null
        it.get<DelegatingActivityListener>().delegate = null
        // The delegate setter resolves objects from rowScope, so it has to run before it.close();
        // it also reinstalls wrappers that hold a null delegate.
        delegate = null
        storyListAdapter.listener = null

        it.close()
    }

    /**
     * Pushes the current themes, cell type, scale and UI style into the existing adapter.
     */
    private fun refreshAdapter() {
        updateItemDecoration()
        with(storyListAdapter) {
            mainTheme = this@StorytellerRowView.mainTheme
            rowTheme = this@StorytellerRowView.rowTheme
            cellType = this@StorytellerRowView.cellType
            strokeWidth = this@StorytellerRowView.cellScale
            uiStyle = Storyteller.theme.uiStyle

        }
        // Setting the same adapter again makes RecyclerView drop and rebind its current views, so
        // the new values apply to visible cells.
        adapter = storyListAdapter
    }

    private fun setInteractionRepoObservable(delegate: StorytellerRowViewDelegate?) = rowScope.let {
        val storyFinder = it.get<StatusStoryFinder>()
        val storiesUseCase = it.get<GetStories>()
        val interactionService = it.get<InteractionService>()

        // The wrapper captures the delegate passed to this call, not the property; a later
        // assignment installs a new wrapper.
        it.get<DelegatingActivityListener>().delegate = object : ContentDelegate {
            override fun onUserActivity(userActivity: UserActivity) {
                delegate?.let {
                    val event = userActivity.run {
                        // Dismissals of stories and ads change how the page index and session
                        // fields are filled below.
                        val isDismissal = type == UserActivity.EventType.DISMISSED_STORY
                                || type == UserActivity.EventType.DISMISSED_AD

                        // The story is looked up by storyId, falling back to adId; the page is
                        // looked up by pageId, falling back to adId.
                        val session = interactionService.getSession()
                        val story = storyFinder.findStatusStory(
                            storyId ?: adId ?: ""
                        )
                        val page =
                            story?.getPage(pageId ?: adId ?: "")
                        val pages = story?.pages ?: emptyList()

                        UserActivityData(
                            openedReason,
                            closedReason,
                            userActivity.storyId,
                            userActivity.storyId?.let { id ->
                                val stories = storiesUseCase.getStories()
                                // The position counts every story returned by getStories, ads
                                // included, and is 1-based; it is null when the id is missing, not
                                // found or belongs to an ad. The third story gives 3.
                                stories
                                    .firstOrNull { story -> story.id == id }
                                    ?.takeIf { s -> !s.isAd }
                                    ?.let { s ->
                                        stories.indexOf(s)
                                    }
                            }?.let { index -> index + 1 },
                            story?.title,
                            if (type == UserActivity.EventType.COMPLETED_STORY)
                                ReadStatus.READ.toString()
                            else story?.readStatus.toString(),
                            story?.pageCount,
                            userActivity.pageId,
                            page?.type.toString(),
                            pages.indexOf(page).takeIf { i -> i >= 0 }?.let { i ->
                                i + if (isDismissal) 0 else 1
                            },
                            page?.showSwipeUpUi,
                            page?.swipeUpText,
                            page?.swipeUpUrl,
                            if (isDismissal) session.totalDuration else null,
                            if (isDismissal) session.pageCount else null,
                            adId,
                            shareMethod,
                            view,
                            story?.takeIf { s -> s.isAd }?.title,
                            pollAnswerId,
                            bufferingDuration,
                            isFirstBuffering,
                            categories
                        )
                    }


                    // Nothing is built or sent when no delegate was passed in.
                    it.onUserActivityOccurred(userActivity.type, event)
                }
            }

            override fun userSwipedUpToApp(inAppUrl: String) {
                delegate?.userSwipedUpToApp(inAppUrl)
            }
        }
    }

    /**
     * Handle scrolling to, stopping and dismissing stories shown in StoryPagerActivity
     */
    private fun setPagerActivityObservable(delegate: StorytellerRowViewDelegate?) =
        rowScope.let { scope ->
            val interactionService = scope.get<InteractionService>()
            val preloadUseCase = scope.get<ImagePreloadCoordinator>()


            scope.get<DelegatingStoryListener>().delegate = object : StoryState {

                /**
                 * Scrolls to the story, if it is in this row. Does nothing
                 * if it is not found.
                 */
                override fun scrollToStory(currentStoryId: String) {
                    val ids = storyListAdapter.stories.map { s -> s.id }
                    val index = ids.indexOf(currentStoryId)
                    if (index < 0) return
                    layoutManager?.smoothScrollToPosition(this@StorytellerRowView, null, index)
                }

                override fun stopStory(stopStoryId: String, onResult: (Context, View?) -> Unit) {

                    val ids = storyListAdapter.stories.map { s -> s.id }
                    val index = ids.indexOf(stopStoryId)
                    // Every path calls onResult exactly once; a null view means no transition
                    // anchor is available.
                    if (index < 0) return onResult(context, null)

                    // Only cells that are currently attached are searched, matched by their tag
                    // against the story id, so a story scrolled out of view also yields null.
                    val selectedChild = children.firstOrNull { c -> c.tag == stopStoryId }
                        ?: return onResult(context, null)

                    storyListAdapter.playPopAnimation(context, selectedChild) {}

                    // A bitmap of the cell is put into its snapshot view before the anchor is
                    // handed to the pager.
                    val bitmap = StoryItemViewHolder.captureBitmap(selectedChild)
                    selectedChild.findViewById<AppCompatImageView>(R.id.storyteller_storyItem_snapshot)
                        .setImageBitmap(bitmap)

                    onResult(context, storyListAdapter.findTransitionAnchor(selectedChild))
                }

                override fun onPagerDismissed() {
                    children.forEach { view ->
                        // Fetch the anchor view from the story cell
                        storyListAdapter.findTransitionAnchor(view).apply {
                            // Alpha is restored on a later frame through post instead of right
                            // away.
                            post { restoreAnchorAlpha(this) }
                        }
                    }
                    

                    delegate?.onStoryDismissed()
                    interactionService.resetSession()

                    // The next data update scrolls the row back to the start.
                    scrollToStartOnRefresh = true


                    // Initial pages are preloaded on a later frame for the stories with their
                    // current status.
                    post { preloadInitialPages(preloadUseCase) }
                    
                    // Clear snapshot bitmaps after the pager is dismissed
                    (adapter as? LorreVanAdapter2)?.stories?.forEachIndexed { index, _ ->
                        val viewHolder = findViewHolderForAdapterPosition(index)
                        if (viewHolder is StoryItemViewHolder) {
                            viewHolder.snapshotView?.setImageBitmap(null)
                        }
                    }
                }

                private fun restoreAnchorAlpha(anchorView: View) {
                    anchorView.alpha = 1f
                }

                private fun preloadInitialPages(useCase: ImagePreloadCoordinator) {
                    useCase.imagePreloadService.preloadInitialPages(
                        useCase.getStoriesWithStatusUseCase.getStoriesWithStatus()
                    )
                }
            }
        }

    /**
     * Handle holding on to clients' data callbacks
     */
    private fun setStoryRepoObservable(delegate: StorytellerRowViewDelegate?) {
        // Each callback forwards to the captured delegate and does nothing when it is null.
        rowScope.get<DelegatingStoriesCallback>().delegate = object : ClientStoryService {

            override fun onLoadStarted() {
                delegate?.onStoryDataLoadStarted()
            }

            override fun onResult(
                success: Boolean, error: Error?, storyCount: Int
            ) {
                delegate?.onStoryDataLoadComplete(success, error, storyCount)
            }

            override fun loadAds(
                currentStories: List<ClientStory>, onComplete: (List<ClientAd>) -> Unit
            ) {
                // When no delegate is present, onComplete is never called from here.
                delegate?.getAdsForRow(currentStories, onComplete)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (context as? LifecycleOwner)?.run {
            lifecycle.addObserver(viewModel)
            // Removing before adding keeps a single destroy observer across repeated attaches.
            lifecycle.removeObserver(onDestroyActivityObserver)
            lifecycle.addObserver(onDestroyActivityObserver)

            storyListAdapter.listener = viewModel

            // LiveData observers use the activity as owner, so they also stop when the activity is
            // destroyed.
            viewModel.lorreVanData.observe(this, dataObserver)
            viewModel.uiState.observe(this, eventsObserver)
            viewModel.removedStory.observe(this, visibleItemObserver)

            addOnScrollListener(onScrollListener)
        }
    }



    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Only the LiveData observers and scroll listener are removed; the lifecycle observers
        // stay until the activity is destroyed.
        viewModel.lorreVanData.removeObserver(dataObserver)
        viewModel.uiState.removeObserver(eventsObserver)
        viewModel.removedStory.removeObserver(visibleItemObserver)
        removeOnScrollListener(onScrollListener)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Becoming visible re-applies story statuses to the current list and posts the result
        // back, so status changes made while the row was hidden show up; postValue delivers it
        // asynchronously.
        if (visibility == View.VISIBLE) {
            rowScope.get<StoriesLoader>().run{
                storiesRowRepo.storiesLiveData.let {
                    it.postValue(
                        statusRepo.applyStoryStatuses(
                            *(storiesRowRepo.storiesLiveData.value ?: emptyList()).toTypedArray()
                        )
                    )
                }
            }
        }
    }

    fun reloadData(
        onComplete: () -> Unit = {},
        onFailed: (Error) -> Unit = {},
    ) {
        // Reloading runs on the IO dispatcher inside the view model's scope, so it is cancelled
        // with the view model.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.reloadStories(onComplete, onFailed)
        }
    }

    // region overrides

    // Touches with more than one pointer are consumed without being dispatched
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event counts as zero pointers and is passed on normally.
        return if ((ev?.pointerCount ?: 0) > 1) {
            true
        } else super.dispatchTouchEvent(ev)
    }
    // endregion overrides

    private fun updateItemDecoration() {
        // Assumes the decoration at index 0 is the spacing decoration; before init adds it, this
        // is a no-op.
        if (itemDecorationCount == 0) return

        removeItemDecoration(getItemDecorationAt(0))
        addItemDecoration(
            LorreVanSpacingDecoration(
                context,
                insetLeft,
                insetRight,
                cellScale,
                cellSpacing
            )
        )
    }




    fun openDeepLink(
        storytellerDeepLink: String,
        animated: Boolean = true,
        onError: (Error) -> Unit = {}
    ) {

        // A link that is not a Storyteller deep link fails through onError without loading
        // anything.
        if (!Storyteller.isStorytellerDeepLink(storytellerDeepLink)) {
            onError(Error.InvalidDeepLinkError(storytellerDeepLink))
            return
        }

        val uri = storytellerDeepLink.parseUriSafely()
        // For https links the first path segment is skipped: segments [a, b, c] give story b and
        // page c, while other schemes give story a and page b. Missing segments become null.
        val offset = if (uri?.scheme == "https") 1 else 0
        val pageIdIndex = if (uri?.scheme == "https") 2 else 1
        viewModel.loadStories(
            storyId = uri!!.pathSegments.getOrNull(offset),
            pageId = uri.pathSegments.getOrNull(pageIdIndex),
            animate = animated,
            onFailed = onError
        )
    }

    /**
     * Opens by page id alone; the story id is always null.
     */
    fun openPage(pageId: String? = null, animated: Boolean = true, onError: (Error) -> Unit = {}) {
        viewModel.loadStories(storyId = null, pageId = pageId, animate = animated, onFailed = onError)
    }

    /**
     * Opens by story id alone; the page id is always null.
     */
    fun openStory(storyId: String? = null, animated: Boolean = true, onError: (Error) -> Unit = {}) {
        viewModel.loadStories(storyId = storyId, pageId = null, animate = animated, onFailed = onError)
    }
}
