/*
 * Hosts the second-screen flow: an injected NavController drives the destinations, and a
 * destination listener sets the toolbar title, logo and visibility from each destination's
 * arguments. SecondScreenViewModel holds the shared state; the activity observes its navigation,
 * title, loading, error, video and action streams and forwards activity results to it. A non-null
 * video brings in a PlayerFragment and, on layouts with a secondary toolbar, makes back finish the
 * activity. Fragments report loading through the companion's saved-state helpers, and the activity
 * passes that on to the view model.
 */
package com.rennotec.ui.secondscreen

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.isTablet
import ag.sportradar.android.spott.ui.player.PlayerFragment
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.AppBarConfiguration
import com.rennotec.R
import com.rennotec.databinding.ActivityEngagementBinding
import com.rennotec.ui.base.binding.ViewBindingActivity
import com.rennotec.di.NavigationModule
import com.rennotec.util.FAHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class SecondScreenActivity : Hilt_SecondScreenActivity() {

    /**
     * Both dependencies are Providers, so the getters below call get() on every access instead of
     * keeping one instance.
     */
    @Inject
    @NavigationModule.SecondScreen
    lateinit var _navConfig: Provider<AppBarConfiguration>

    @Inject
    @NavigationModule.SecondScreen
    lateinit var _navController: Provider<NavController>

    private val navController get() = _navController.get()
    private val navConfig get() = _navConfig.get()

    /**
     * On engagementMain, up behaves like system back, which ends in the finishing callback once
     * setupSecondToolbar has run; elsewhere up moves within the graph, and the default handling is
     * the fallback.
     */
    override fun onSupportNavigateUp(): Boolean =
        if (navController.currentDestination?.id == R.id.engagementMain) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            navController.navigateUp(navConfig) || super.onSupportNavigateUp()
        }

    private val viewModel: SecondScreenViewModel by viewModels()
    private var playerFragment: PlayerFragment? = null

    /**
     * prepareNavigation runs first, and observeStates then reads the loading result from the back
     * stack entry that is current at this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareNavigation()
        observeStates()
    }

    private fun prepareNavigation() = with(binding) {
        setSupportActionBar(inclToolbar.toolbar)
        setupActionBarWithNavController(navController, navConfig)
        navController.addOnDestinationChangedListener { _, _, args ->
            val title = (args?.get("arg_title") ?: "") as String
            val logo = args?.get("arg_logo") as String?
            inclToolbar.toolbar.logo =
                logo?.let {
                    // The logo argument names a Font Awesome icon, drawn tinted white; a null logo
                    // clears the toolbar logo.
                    with(FAHelper) {
                        this@SecondScreenActivity.findFontAwesomeIcon(it).toLogo(R.color.white)
                    }
                }
            viewModel.requestTitleChange(title)
            // The main toolbar is hidden only for logo-less destinations while a video plays on a phone
            val show = logo.isNullOrEmpty().not() || viewModel.video.value == null || isTablet
            inclToolbar.root.visibility = if (show) View.VISIBLE else View.GONE
            // The second toolbar exists only in layouts that include it, and it is changed only
            // while it is not GONE; INVISIBLE keeps its space, because setupSecondToolbar anchors
            // the content and the loader to it.
            inclToolbarSec?.root?.takeUnless { it.visibility == View.GONE }?.visibility =
                if (logo.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            // Puts the back arrow back after each destination change whenever the main toolbar is
            // shown.
            if (show) {
                inclToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            }
        }

        // Resolves the provider once, so every emitted direction navigates with the same
        // controller.
        val controller = navController
        viewModel.navDirections.asLiveData().observe(this@SecondScreenActivity) { navDirections ->
            controller.navigate(navDirections)
        }
        inclToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        viewModel.title.observe(this@SecondScreenActivity) { title ->
            inclToolbar.toolbar.title = title
        }
    }

    private fun setupSecondToolbar() = with(binding) {
        // Starts invisible; the destination listener shows it when a destination with a logo
        // arrives.
        inclToolbarSec!!.root.visibility = View.INVISIBLE
        with(inclToolbarSec!!.toolbar) {
            setNavigationOnClickListener {
                navController.navigateUp()
            }
            background = null
        }
        // Back presses that reach this callback finish the activity, and up on engagementMain is
        // routed here as well.
        onBackPressedDispatcher.addCallback {
            finish()
        }
        // Lines up the start edges of the content container and the loader with the second
        // toolbar.
        ConstraintSet().apply {
            clone(root)
            connect(containerSecondscreen.id, ConstraintSet.START, inclToolbarSec!!.root.id, ConstraintSet.START)
            connect(inclLoader.root.id, ConstraintSet.START, inclToolbarSec!!.root.id, ConstraintSet.START)
        }.applyTo(root)
    }

    private fun observeStates() {
        with(viewModel) {
            // Null errors and null videos are skipped; activityAction lets the view model run code
            // that needs the activity instance.
            errorState.observe(this@SecondScreenActivity) { it?.let(::handleError) }
            loadingState.observe(this@SecondScreenActivity, this@SecondScreenActivity::setLoading)
            video.observe(this@SecondScreenActivity) { it?.let(::setupPlayer) }
            activityAction.observe(this@SecondScreenActivity) { action -> action(this@SecondScreenActivity) }
            // Does nothing until setupPlayer has created a fragment.
            playerSetupRequest.observe(this@SecondScreenActivity) { playerFragment?.reSetupPlayer() }
        }
        // Example: fragment B, pushed above start destination A, calls setNavigationResult(true);
        // this writes to A's saved state, this LiveData emits, and loadingState then shows the
        // loader through setLoading.
        navController.getNavigationResult<Boolean>(NAVIGATION_RESULT_LOADING)
            ?.observe(this@SecondScreenActivity) { loading ->
                viewModel.setLoading(loading)
            }
    }

    override fun setLoading(isLoading: Boolean) {
        binding.inclLoader.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Each non-null video replaces the fragment in playerContainer instead of stacking a new one;
     * the reference is kept for picture-in-picture and re-setup.
     */
    private fun setupPlayer(video: Video) = with(binding) {
        inclToolbarSec?.let { setupSecondToolbar() }
        (inclToolbarSec?.toolbar ?: inclToolbar.toolbar).background = null
        playerContainer.visibility = View.VISIBLE
        playerFragment = PlayerFragment.newInstance(video)
        supportFragmentManager
            .beginTransaction()
            .replace(playerContainer.id, playerFragment!!)
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.processActivityResult(requestCode, resultCode, data)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        playerFragment?.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    companion object {
        const val KEY_CONTENT_ID = "key_content_id_"
        const val KEY_CONTENT_VIDEO = "key_content_video_"
        const val NAVIGATION_RESULT_LOADING = "navigation_loading_state_"

        fun start(context: Context, id: Int, video: Video? = null) =
            Intent(context, SecondScreenActivity::class.java).let { intent ->
                intent.putExtra(KEY_CONTENT_ID, id)
                video?.apply { intent.putExtra(KEY_CONTENT_VIDEO, this) }
                context.startActivity(intent)
            }

        /**
         * Returns null when the controller has no current entry; T is not checked against the
         * stored value.
         */
        fun <T> NavController.getNavigationResult(key: String = NAVIGATION_RESULT_LOADING): MutableLiveData<T>? =
            currentBackStackEntry?.savedStateHandle?.getLiveData(key)

        /**
         * Writes to the previous entry, so only the destination directly below the caller receives
         * the result.
         */
        fun <T> Fragment.setNavigationResult(result: T, key: String = NAVIGATION_RESULT_LOADING) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
        }
    }
}
