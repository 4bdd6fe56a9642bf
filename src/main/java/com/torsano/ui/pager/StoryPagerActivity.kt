/*
 * Hosts the full-screen story pager. start packs the story, scope and style into extras. onCreate
 * creates a Koin pager scope linked to the row scope, binds the views, attaches the adapter and,
 * if asked, runs the shared-element open transition. The view model is built lazily from that
 * scope, so it must not be read before onCreate assigns scope. Observers turn view model LiveData
 * into pager moves, adapter updates, drag-to-close and the stop action, and a private broadcast
 * finishes the activity. A finishing destroy reports dismissal and closes the scope after the
 * fragments are destroyed.
 */
package com.torsano.ui.pager

import android.app.Activity
import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.os.Build
import app.di.getOrCreatePagerScope
import app.story.ActivityCallbackLambda
import app.story.ActivityFinishLambda
import app.story.AdapterUpdateLambda
import app.story.ConfigurationState
import app.story.DepthPageTransformer
import app.story.ExitViewSharedElementCallback
import app.story.PagerBoundsEndTransition
import app.story.PagerEvent
import app.story.PagerBoundsStartTransition
import app.story.PicassoImageTarget
import app.story.StopStoryLambda
import app.story.StoriesPagerAdapter
import app.story.StoriesState
import app.story.StoryEvent
import app.story.StoryPagerAction
import app.story.TransitionCallbacks
import app.reading.PrefsService
import app.story.ui.KoinActivity
import com.squareup.picasso.Picasso
import com.torsano.R
import com.torsano.domain.ClosedReason
import com.torsano.domain.StorytellerRowViewStyle
import com.torsano.databinding.StoryPagerBinding
import com.torsano.ui.onboarding.OnboardingActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

// The full-screen story pager: one StoryFragment per story in a ViewPager2.
class StoryPagerActivity : KoinActivity(R.layout.storyteller_activity_story_pager) {

    internal lateinit var binding: StoryPagerBinding

    /**
     * !! throws when the extra is absent; start always writes it.
     */
    private val rowScopeId: String by lazy { intent.getStringExtra(EXTRA_APP_SCOPE_ID)!! }
    private val storyId: String by lazy { intent.getStringExtra(EXTRA_STORY_ID)!! }
    /**
     * The elvis turns a missing page id into an empty string, so this is never null despite its
     * type.
     */
    internal val pageId: String? by lazy { intent.getStringExtra(EXTRA_PAGE_ID) ?: "" }

    /** One pager scope per activity instance, linked to the row's scopes. */
    private val scopeId: String by lazy { "StoryPagerActivity${System.identityHashCode(this)}" }
    /**
     * Assigned at the start of onCreate; viewModel, startOpenTransition and onDestroy all read it.
     */
    private lateinit var scope: Scope

    internal val storyAdapter: StoriesPagerAdapter by lazy { StoriesPagerAdapter(scopeId, rowScopeId, this) }
    internal val pageListener = lazy { StoryPagerPageListener(this) }

    /**
     * Missing extras fall back to color 0 and a from-row flag of false.
     */
    internal val viewModel: StoryPagerViewModel by lazy {
        getViewModel<StoryPagerViewModel>(owner = { ViewModelOwner.from(this) }) {
            parametersOf(
                scope,
                storyId,
                intent.getIntExtra(EXTRA_PRIMARY_COLOR, 0),
                intent.getBooleanExtra(EXTRA_IS_FROM_ROW, false)
            )
        }
    }

    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any FINISH_ACTION broadcast this receiver gets runs ActivityFinishLambda for this
            // activity.
            ActivityFinishLambda(this@StoryPagerActivity).invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // scopeId includes identityHashCode, so each activity instance gets its own scope linked
        // to the row scope.
        scope = getOrCreatePagerScope(scopeId, rowScopeId)
        // bind only looks up views under the existing root rather than inflating a new copy, and
        // throws if a required id is missing.
        binding = StoryPagerBinding.bind(findViewById(R.id.storyteller_storyPager_root))
        binding.storytellerStoryPager.adapter = storyAdapter
        binding.storytellerStoryPager.setPageTransformer(DepthPageTransformer())
        // start sets this extra only when animation was requested and a source view exists.
        if (intent.getBooleanExtra(EXTRA_SHOULD_ANIMATE, false)) startOpenTransition()
        // The first time a pager opens, the gestures are shown over it (OnboardingActivity).
        if (savedInstanceState == null && !getKoin().get<PrefsService>().isOnboarding) {
            // savedInstanceState is null only on a fresh start, so recreation does not launch
            // onboarding again. valueOf throws if the style extra is absent; start writes
            // uiStyle.name, so it maps back.
            startActivity(
                Intent(this, OnboardingActivity::class.java)
                    .putExtra("EXTRA_START_STORY_ID", storyId)
                    .putExtra("EXTRA_UI_STYLE", StorytellerRowViewStyle.valueOf(intent.getStringExtra(EXTRA_UI_STYLE)!!))
            )
        }

        // Full StoriesData goes through AdapterUpdateLambda. Any other state only replaces the
        // adapter's list with a mutable copy of its stories.
        viewModel.storiesLiveData.observe(this) { state ->
            if (state is StoriesState.StoriesData) AdapterUpdateLambda(this, state).invoke()
            else storyAdapter.differ.submitList(state.stories.toMutableList())
        }
        viewModel.eventLiveData.observe(this) { event ->
            if (event is StoryEvent.NavigateToStory) {
                binding.storytellerStoryPager.setCurrentItem(event.storyIndex, true)
            }
        }
        viewModel.transitionEvents.observe(this) { event ->
            if (event is StoryEvent.StoryChanged) {
                // The story state scrolls to the new story first. onStoryChanged then re-arms the
                // first-page read mark and posts ReloadStory.
                viewModel.stopStoryUseCase.scrollToStory(event.storyId)
                viewModel.onStoryChanged()
            }
        }
        // A story page dragged down moves the pager with it; let go far enough down, it closes.
        viewModel.pagerEvents.observe(this) { event ->
            val container = binding.storytellerStoryPagerContainer
            when (event) {
                is PagerEvent.DragMoved -> {
                    dragging = true
                    // coerceAtLeast(0f) keeps an upward drag from lifting the pager above its
                    // place.
                    container.translationY = event.progress.coerceAtLeast(0f)
                }
                is PagerEvent.DragFinished -> if (container.translationY > container.height / 4f) {
                    dragging = false
                    viewModel.close(ClosedReason.GESTURE, binding.root)
                } else {
                    dragging = false
                    container.translationY = 0f
                    viewModel.eventLiveData.value = StoryEvent.StorySwipeTransitionCancelled(viewModel.storyIndex, viewModel.currentStory.id)
                }
                else -> {}
            }
        }
        viewModel.actionLiveData.observe(this) { action ->
            if (action is StoryPagerAction.Stop) {
                // Cleared before running, because LiveData replays its last value to new observers
                // and a replayed Stop would stop the story again.
                viewModel.actionLiveData.value = null
                StopStoryLambda(this, action).invoke()
            }
        }
        // On Android 13 and later a receiver export flag is passed; RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(finishReceiver, IntentFilter(FINISH_ACTION), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(finishReceiver, IntentFilter(FINISH_ACTION))
        }
    }

    /**
     * The row cell's thumbnail grows from the cell's bounds into the pager; the story is paused
     * until the transition ends.
     */
    private fun startOpenTransition() {
        val thumbnail = binding.storytellerStoryPagerTransitionThumbnail
        thumbnail.transitionName = intent.getStringExtra(EXTRA_TRANSITION_KEY)
        // The enter transition's TransitionCallbacks carries ActivityCallbackLambda, while the
        // return transition gets an empty first callback; both post a start event for the current
        // story.
        window.sharedElementEnterTransition = PagerBoundsStartTransition().addListener(
            TransitionCallbacks(ActivityCallbackLambda(this)) {
                viewModel.eventLiveData.value = StoryEvent.OpenTransitionStart(viewModel.storyIndex, viewModel.currentStory.id)
            }
        )
        window.sharedElementReturnTransition = PagerBoundsEndTransition().addListener(
            TransitionCallbacks({}) {
                viewModel.eventLiveData.value = StoryEvent.DismissTransitionStart(viewModel.storyIndex, viewModel.currentStory.id)
            }
        )
        // The transition waits for the thumbnail, when the cell has one.
        if (!thumbnail.transitionName.isNullOrBlank()) {
            // Postponed before the load so the shared element does not animate an empty thumbnail.
            supportPostponeEnterTransition()
            thumbnailTarget = PicassoImageTarget(thumbnail)
            // The transition name doubles as the image address Picasso loads into the thumbnail.
            scope.get<Picasso>().load(thumbnail.transitionName).noFade().into(thumbnailTarget!!)
        }
    }

    /** Held here: Picasso keeps its targets only weakly. */
    private var thumbnailTarget: PicassoImageTarget? = null

    /** Set while a story page is dragged vertically (PagerEvent.DragMoved until DragFinished). */
    private var dragging = false

    /** The end of a touch that dragged a story page tells the page that its drag is over. */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Dispatched first, so the views finish handling the touch before the idle event is
        // posted.
        val handled = super.dispatchTouchEvent(ev)
        val isEnd = ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL
        if (isEnd && dragging) {
            // dragging is not cleared here; the DragFinished branch of the pager observer clears
            // it.
            viewModel.eventLiveData.value = StoryEvent.StorySwipeTransitionIdle(viewModel.storyIndex, viewModel.currentStory.id)
        }
        return handled
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration changes this activity handles itself reach the fragments through this
        // LiveData.
        viewModel.configurationLiveData.value = ConfigurationState.ConfigurationUpdate(newConfig)
    }

    override fun onBackPressed() {
        // super is not called. Back goes through close, which tracks the dismissal and posts the
        // Stop action, instead of finishing directly.
        viewModel.close(ClosedReason.NAV_BUTTON_TAPPED, binding.root)
    }

    override fun onDestroy() {
        unregisterReceiver(finishReceiver)
        // Read before super.onDestroy. Only a finishing destroy reports dismissal and closes the
        // scope; a destroy for recreation leaves both alone.
        val finishing = isFinishing
        if (finishing) viewModel.stopStoryUseCase.onPagerDismissed()
        // The story fragments still use the scope while they are destroyed here.
        super.onDestroy()
        if (finishing) scope.close()
    }

    /** Closes the pager on the dismissal broadcast ([com.torsano.Storyteller.dismissStoryView]). */
    internal fun finishWith(activity: Activity) {
        // Acts only when the given activity is this instance, closing with CLOSE_BUTTON_TAPPED.
        if (activity === this) viewModel.close(ClosedReason.CLOSE_BUTTON_TAPPED, binding.root)
    }

    /** The open transition has ended: the story resumes. */
    internal fun handleCallback() {
        viewModel.eventLiveData.value = StoryEvent.ResumeStory(viewModel.storyIndex, viewModel.currentStory.id)
    }

    /** Maps the row cell the story returns to as the shared element of the caller's re-entry. */
    internal fun shareStory(storyId: String, view: View, activity: Activity?, showAnalyticsShare: Boolean) {
        // With a null activity nothing is set.
        activity?.setExitSharedElementCallback(ExitViewSharedElementCallback(view))
    }

    companion object {
        const val EXTRA_APP_SCOPE_ID = "EXTRA_APP_SCOPE_ID"
        const val EXTRA_STORY_ID = "EXTRA_STORY_ID"
        const val EXTRA_PAGE_ID = "EXTRA_PAGE_ID"
        const val EXTRA_PRIMARY_COLOR = "EXTRA_PRIMARY_COLOR"
        const val EXTRA_UI_STYLE = "EXTRA_UI_STYLE"
        const val EXTRA_SHOULD_ANIMATE = "EXTRA_SHOULD_ANIMATE"
        const val EXTRA_TRANSITION_KEY = "EXTRA_TRANSITION_KEY"
        const val EXTRA_IS_FROM_ROW = "EXTRA_IS_FROM_ROW"
        /**
         * Private, so only this class can name the finish broadcast action.
         */
        private const val FINISH_ACTION = "finish_story_pager_activity"

        fun start(
            context: Context,
            appScopeId: String,
            currentStoryId: String,
            currentPageId: String?,
            primaryColor: Int,
            uiStyle: StorytellerRowViewStyle,
            shouldAnimate: Boolean,
            sourceView: View?,
            transitionKey: String?,
            isFromRow: Boolean
        ) {
            // Page id and transition key may be null. EXTRA_SHOULD_ANIMATE is true only when
            // animation is requested and sourceView is not null.
            val intent = Intent(context, StoryPagerActivity::class.java)
                .putExtra(EXTRA_APP_SCOPE_ID, appScopeId)
                .putExtra(EXTRA_STORY_ID, currentStoryId)
                .putExtra(EXTRA_PAGE_ID, currentPageId)
                .putExtra(EXTRA_PRIMARY_COLOR, primaryColor)
                .putExtra(EXTRA_UI_STYLE, uiStyle.name)
                .putExtra(EXTRA_SHOULD_ANIMATE, shouldAnimate && sourceView != null)
                .putExtra(EXTRA_TRANSITION_KEY, transitionKey)
                .putExtra(EXTRA_IS_FROM_ROW, isFromRow)
            // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
            // startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Scene transition options need an activity context, animation requested and a source
            // view. A null transitionKey becomes an empty shared-element name, and in every other
            // case null options give a plain start.
            val options = if (context is Activity && shouldAnimate && sourceView != null) {
                ActivityOptions.makeSceneTransitionAnimation(context, sourceView, transitionKey.orEmpty()).toBundle()
            } else null
            context.startActivity(intent, options)
        }
    }
}
