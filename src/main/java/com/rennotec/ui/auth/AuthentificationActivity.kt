/*
 * Hosts the login, registration and password-recovery screens in one activity, with a navigation
 * controller switching between them. On each destination change the activity tells the view model
 * which screen is showing and rebinds both action buttons to that screen's view-model calls.
 * Everything else comes from the view model as LiveData: loading and error state, titles and
 * button texts, navigation directions, and the authorised signal. That signal sets a result chosen
 * by the launching intent's action and then finishes the activity.
 */
package com.rennotec.ui.auth

import ag.sportradar.android.spott.analytics.FirebaseAnalytics
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.rennotec.R
import com.rennotec.di.NavigationModule
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class AuthentificationActivity : Hilt_AuthentificationActivity() {
    /**
     * Intent actions a caller can start the activity with. The action picks the result code on
     * success, and REGISTER also asks for the registration screen at start.
     */
    companion object {
        const val ACTION_LOGIN = "SIGN_IN"
        const val ACTION_REGISTER = "REGISTER"
    }

    @Inject
    @NavigationModule.Auth
    lateinit var _navConfig: Provider<AppBarConfiguration>

    @Inject
    @NavigationModule.Auth
    lateinit var _navController: Provider<NavController>

    private val viewModel by viewModels<AuthentificationViewModel>()

    /**
     * Each read calls get() on the injected Provider, so the controller is fetched from it every
     * time it is used here.
     */
    private val navController: NavController get() = _navController.get()
    private val navConfig: AppBarConfiguration get() = _navConfig.get()

    /**
     * Shows or hides the included loader overlay; the view model's loading state drives it.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.inclLoader.let { incl ->
            incl.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Window features must be requested before any content is set, which is why onCreate runs this
     * ahead of super.onCreate.
     */
    private fun prepareAnimations() {
        window.apply {
            requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
            enterTransition = Slide(Gravity.BOTTOM)
            exitTransition = Slide(Gravity.TOP)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        prepareAnimations()
        super.onCreate(savedInstanceState)

        // activityAction emits callbacks that receive this activity, so the view model can act on
        // it directly; null error values are ignored.
        viewModel.loadingState.observe(this, this::setLoading)
        viewModel.errorState.observe(this) { it?.let(::handleError) }
        viewModel.activityAction.observe(this) {
            it.invoke(this)
        }
        viewModel.authorized.observe(this, ::onUserAuthorized)
        prepareNavigation()
        prepareContent()
    }

    /**
     * True for any destination other than login and register, such as recovery, which then shows a
     * back arrow instead of the close icon.
     */
    private fun getHasBackStory(destination: NavDestination) =
        destination.id != R.id.authLogin && destination.id != R.id.authRegister

    private fun prepareNavigation() {
        setSupportActionBar(binding.toolbar)
        setupActionBarWithNavController(navController, navConfig)
        // Runs on every destination change: errors from the previous screen are cleared, the view
        // model learns the new screen, and an optional "message" argument is shown.
        navController.addOnDestinationChangedListener { _, destination, args ->
            viewModel.clearErrors()
            viewModel.applyDestination(destination)
            showMessage(args?.getString("message"))
            binding.toolbar.setNavigationIcon(
                if (getHasBackStory(destination)) {
                    R.drawable.ic_arrow_back
                } else {
                    R.drawable.ic_baseline_close_24
                }
            )
            // Both click listeners are replaced on every change, so each when sees the destination
            // current at that time. An id not listed does nothing, and recovery has no secondary
            // action.
            binding.btnAuthActionMain.setOnClickListener {
                when (destination.id) {
                    R.id.authLogin -> {
                        viewModel.login()
                    }
                    R.id.authRegister -> {
                        viewModel.register()
                    }
                    R.id.authRecovery -> {
                        viewModel.recoverPassword()
                    }
                }
            }
            binding.btnAuthActionSecondary.setOnClickListener {
                when (destination.id) {
                    R.id.authLogin -> {
                        viewModel.requestRegister()
                    }
                    R.id.authRegister -> {
                        viewModel.requestLogin()
                    }
                }
            }
        }
        // Close icon shown until the destination listener sets the icon for a screen.
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_close_24)
        // The view model requests screen changes by emitting directions, which the controller
        // navigates to.
        viewModel.directions.observe(this, navController::navigate)
        // Started with REGISTER: ask the view model for the registration screen, the same request
        // the secondary button makes on login.
        if (intent.action == ACTION_REGISTER) {
            viewModel.requestRegister()
        }
    }

    private fun prepareContent() {
        binding.tvAuthDescription.movementMethod = LinkMovementMethod.getInstance()
        viewModel.title.observe(this, binding.tvAuthTitle::setText)
        viewModel.description.observe(this, binding.tvAuthDescription::setText)
        viewModel.mainAction.observe(this, binding.btnAuthActionMain::setText)
        viewModel.secondaryAction.observe(this) {
            binding.btnAuthActionSecondary.text = it
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when the text is null or empty.
            binding.btnAuthActionSecondary.visibility = if (it.isNullOrEmpty()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }

    private fun onUserAuthorized(authTime: Long) {
        // Sign-up analytics and the registration callback fire only when authorisation happens on
        // the registration screen; if userActions is null the callback is skipped.
        if (navController.currentDestination?.id == R.id.authRegister) {
            FirebaseAnalytics(this).onSignUp()
            app.userActions?.onRegisterSuccess()
        }
        // Result code depends on the action the activity was started with
        setResult(
            when (intent.action) {
                ACTION_LOGIN -> {
                    40001
                }
                ACTION_REGISTER -> {
                    40003
                }
                else -> {
                    -1
                }
            }
        )
        finish()
    }
}
