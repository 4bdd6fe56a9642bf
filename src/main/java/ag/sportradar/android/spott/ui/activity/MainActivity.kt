/*
 * Hosts the main screen: a toolbar, a side drawer that can be locked, a bottom navigation bar and
 * one fragment container whose content is replaced as targets are opened. Navigation items come
 * from the view model's navLink stream into handleNavigationClick, which passes their Target to
 * startPage; startPage picks a fragment, an activity or an external view by target type. While
 * resumed, the activity polls the schedule every 30 seconds and subscribes to the app-wide link
 * streams, turning each emitted value into a Target; onPause disposes these. Login and premium
 * checks run on resume unless the activity result just before it already sent the user somewhere.
 */
package ag.sportradar.android.spott.ui.activity

import ag.sportradar.android.spott.NativePageIds
import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Channel
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.NavItem
import ag.sportradar.android.spott.api.model.Target
import ag.sportradar.android.spott.api.model.TargetType
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.asUri
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.settings.PortalSettings
import ag.sportradar.android.spott.settings.SettingsManager
import ag.sportradar.android.spott.ui.categries.CategoriesFragment
import ag.sportradar.android.spott.ui.listener.OnChannelClickListener
import ag.sportradar.android.spott.ui.module.ModulesPageFragment
import ag.sportradar.android.spott.ui.navigation.bottom.BottomNavigationView
import ag.sportradar.android.spott.ui.navigation.side.SideNavigationView
import ag.sportradar.android.spott.ui.notifications.NotificationsActivity
import ag.sportradar.android.spott.ui.notifications.NotificationsOnboarding
import ag.sportradar.android.spott.ui.player.PlayerActivity
import ag.sportradar.android.spott.ui.settings.SettingsPageFragment
import ag.sportradar.android.spott.ui.user.login.LoginActivity
import ag.sportradar.android.spott.ui.user.product.ProductsActivity
import ag.sportradar.android.spott.ui.user.profile.ProfileActivity
import ag.sportradar.android.spott.ui.user.register.RegisterActivity
import ag.sportradar.android.spott.ui.video.OnVideoClickListener
import ag.sportradar.android.spott.ui.video.VideoClickDelegate
import ag.sportradar.android.spott.ui.webview.WebViewFragment
import ag.sportradar.android.spott.util.DeeplinkUtils
import ag.sportradar.android.spott.util.FragmentPage
import ag.sportradar.android.spott.util.PageDelegate
import ag.sportradar.android.spott.util.PageNotFound

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.mediarouter.app.MediaRouteButton

import com.google.android.gms.cast.framework.CastButtonFactory

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Main screen hosting the navigation drawer, the bottom navigation and the page fragments.
 */
@AndroidEntryPoint
class MainActivity
    : Hilt_MainActivity(), OnVideoClickListener, OnChannelClickListener {

    // Handle for the 30-second schedule poll started in onResume; disposed in onPause so polling
    // stops while the screen is not in the foreground.
    private var scheduleDisposable: Disposable? = null

    // Subscription to app.externalLinks, opening each URL as a Browser target; like the other link
    // subscriptions below, it is created in onResume and disposed in onPause.
    private var externalLinksDisposable: Disposable? = null

    private var webViewLinksDisposable: Disposable? = null

    private var nativePageLinksDisposable: Disposable? = null

    private var socialLinksDisposable: Disposable? = null

    // Resolves native page ids that startPage has no built-in case for into a FragmentPage,
    // PageNotFound or another result.
    @Inject
    lateinit var pageDelegate: PageDelegate

    // Its loadingState flow drives the loading overlay set up in onCreate, and onVideoClick hands
    // each video to it.
    @Inject
    lateinit var videoClickDelegate: VideoClickDelegate

    // Supplies navLink emissions, the home item, isOnHome and goHome, and the title for the
    // account dialog.
    private val viewModel: MainActivityViewModel by viewModels()

    // Disposed in onPause together with the resume-time subscriptions.
    private var videoPreAccessPageDisposable: Disposable? = null

    // Built lazily, so the DrawerLayout lookup happens after setContentView; the first access is
    // createMenuDrawer in onCreate.
    private val drawerToggle : ActionBarDrawerToggle by lazy {
         object : ActionBarDrawerToggle(this, findViewById<DrawerLayout>(R.id.drawerLayout), R.string.drawer_open, R.string.drawer_close) {
            init {
                isDrawerIndicatorEnabled = true
            }
        }
    }

    // The last onboarding dialog shown; both the config and the translation callbacks can try to
    // show it, and this reference stops a second one opening while it is still showing.
    private var notificationsOnboarding: NotificationsOnboarding? = null

    // When false, the next onResume skips the login/premium check once and resets it to true;
    // onActivityResult clears it after routing the user to another screen, so the check does not
    // start a competing activity.
    private var checkUser: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Hidden at first; it is shown only while the video click delegate reports loading.
        findViewById<FrameLayout>(R.id.loadingScreen).visibility = View.GONE
        // The observer is bound to this activity's lifecycle and toggles the overlay on every
        // true/false emission.
        videoClickDelegate.loadingState.asLiveData().observe(this) {
            findViewById<FrameLayout>(R.id.loadingScreen).visibility = if (it) View.VISIBLE else View.GONE
            Timber.d("Show loading $it")
        }
        createToolbar()
        createMenuDrawer()

        // Each nav item the view model emits is opened through handleNavigationClick.
        viewModel.navLink.observe(this, ::handleNavigationClick)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only after onCreate, so it also runs when the activity returns
        // from the background.
        checkNotificationsDeepLink()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Aligns the toggle icon with the drawer's open or closed state once the view state has
        // been restored.
        drawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes configuration changes on so the toggle can update its icon.
        drawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // 1000003: account menu item
        menu?.add(Menu.NONE, 1000003, Menu.NONE, "")?.apply {
            // Always shown in the toolbar, since the item has an icon but an empty title.
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(R.drawable.ic_user)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The account item opens a dialog from the app's more-page delegate, tagged with the
        // dialog's class name; other items go to the drawer toggle first, so the home button opens
        // the drawer.
        return when (item.itemId) {
            1000003 -> {
                val dialog = app.morePageUiDelegate.createDialog(viewModel.myAccountTitle)
                dialog.show(supportFragmentManager, dialog::class.java.simpleName)
                true
            }
            else -> drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reset before the request code check, so any result not handled below leaves the next
        // onResume check enabled.
        checkUser = true
        // result of the login / registration flow
        if (requestCode == 3001) {
            when (resultCode) {
                // 40001 and 40003 are handled the same way: when premium is not required, the next
                // check is skipped and the profile and/or home are shown per app flags; when it is
                // required, checkUser stays true and onResume goes on to checkPremium.
                40001 -> {
                    if (!app.premiumRequired) {
                        checkUser = false
                        if (app.showUserProfileAfterLogin) {
                            ProfileActivity.start(this)
                        }
                        if (app.showHomeAfterLogin) {
                            viewModel.goHome()
                        }
                    }
                }
                // 40002 and 40005 reopen login and 40006 opens registration; each disables the
                // next onResume check so that check does not start login a second time.
                40002 -> {
                    checkUser = false
                    LoginActivity.start(this)
                }
                40003 -> {
                    if (!app.premiumRequired) {
                        checkUser = false
                        if (app.showUserProfileAfterLogin) {
                            ProfileActivity.start(this)
                        }
                        if (app.showHomeAfterLogin) {
                            viewModel.goHome()
                        }
                    }
                }
                40005 -> {
                    checkUser = false
                    LoginActivity.start(this)
                }
                40006 -> {
                    checkUser = false
                    RegisterActivity.start(this)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A false value set by onActivityResult suppresses this one check and is restored for
        // later resumes.
        if (checkUser) checkUser() else checkUser = true
        // interval(0, 30 s) fires at once and then every 30 seconds, each tick fetching the
        // schedule on the io scheduler; errors are logged and replaced by an empty stream per
        // tick, so one failed request does not end the polling.
        scheduleDisposable = Observable.interval(0, 30, TimeUnit.SECONDS)
            .flatMap {
                app.api.getSchedule().toObservable()
                    .doOnError { Timber.e(it) }
                    .onErrorResumeNext(Observable.empty())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                app.schedule.value = response.data
                // Results are published to the app-wide holders on the main thread.
                app.liveCount.value = response.liveCount()
            }, {})
        // Each link stream is subscribed again on every resume and its values become Targets for
        // startPage, with navId left at -1.
        externalLinksDisposable = app.externalLinks.subscribe {
            startPage(Target(TargetType.Browser, page_id = null, url = it))
        }
        webViewLinksDisposable = app.webViewLinks.subscribe {
            startPage(Target(TargetType.WebView, page_id = null, url = it))
        }
        nativePageLinksDisposable = app.nativePageLinks.subscribe {
            // Native page links carry a page id instead of a URL.
            startPage(Target(TargetType.NativePage, page_id = it, url = null))
        }
        socialLinksDisposable = app.socialLinks.subscribe {
            // Social links carry an object whose url is opened in the browser.
            startPage(Target(TargetType.Browser, page_id = null, url = it.url))
        }
    }

    override fun onPause() {
        // Disposed before super.onPause, so no schedule update or link navigation reaches the
        // activity while paused.
        scheduleDisposable?.dispose()
        externalLinksDisposable?.dispose()
        webViewLinksDisposable?.dispose()
        nativePageLinksDisposable?.dispose()
        socialLinksDisposable?.dispose()
        videoPreAccessPageDisposable?.dispose()
        super.onPause()
    }

    override fun onConfigLoaded(config: Config) {
        // The predicate is false only for items whose target is the More native page.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                .applyConfig(config) { it.target?.page_id != NativePageIds.More }
        // The bottom bar is visible only when config has a non-empty bottom list for the current
        // portal, looked up by the portal id as a string.
        val navigationId = config.data.navigationBottom[PortalSettings.getPortalId(this).toString()]
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility =
            if (!navigationId.isNullOrEmpty()) View.VISIBLE
            else View.GONE
        // Home is opened only without saved state, so a recreated activity keeps its restored
        // fragment instead of being reset.
        if (savedInstanceState == null) {
            val item = findHomeNavigationItem(config)
            if (item != null) {
                viewModel.homeNavigationItem = item
                viewModel.goHome()
            }
        }
        // Onboarding needs both config and translations; this and onTranslationsLoaded each try,
        // so whichever arrives last shows it.
        showNotificationsOnboarding(config, TranslationManager.getData())
    }

    override fun onTranslationsLoaded(translationsData: TranslationsData) {
        showNotificationsOnboarding(app.config, translationsData)
    }

    private fun checkNotificationsDeepLink() {
        // Runs only when a deep-link video id is set; the content is fetched on io and opened
        // through onVideoClick, and failures are only printed.
        DeeplinkUtils.deeplinkVideoId?.toInt()?.let { contentId ->
            disposables.add(app.api.getSingleContent(contentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        onVideoClick(response.data)
                    }, { exception ->
                        exception.printStackTrace()
                    }))
        }
    }

    // Nothing happens without a user provider or when neither login nor premium is required; on
    // error loggedIn is null, which counts as logged out and starts login.
    private fun checkUser() {
        app.userProvider?.let { userProvider ->
            if (app.loginRequired || app.premiumRequired) {
                disposables.add(userProvider.isLoggedIn()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { loggedIn, _ ->
                            if (loggedIn == true) {
                                if (app.premiumRequired) {
                                    checkPremium()
                                }
                            } else {
                                LoginActivity.start(this)
                            }
                        })
            }
        }
    }

    // Opens the products screen unless the provider reports premium; an error gives a null result
    // and so also opens it.
    private fun checkPremium() {
        app.userProvider?.let { userProvider ->
            if (app.premiumRequired) {
                disposables.add(userProvider.isPremiumUser()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { hasPremium, _ ->
                            if (hasPremium != true) {
                                ProductsActivity.start(this)
                            }
                        })
            }
        }
    }

    // Home is the first bottom item for the portal, else the first child of the first side-menu
    // category; with neither, -1 is used and null is returned unless some navigation item has that
    // id.
    private fun findHomeNavigationItem(config: Config): NavItem? {
        val portalId = PortalSettings.getPortalId(this)
        val sideMenu = config.data.navigationSide[portalId.toString()]
        val bottomMenu = config.data.navigationBottom[portalId.toString()]

        val sideMenuFirstCategoryFirstElement = sideMenu?.firstOrNull()?.children?.firstOrNull()

        val bottomFirstElement = bottomMenu?.firstOrNull()
        val firstNavItemId =
            bottomFirstElement?.nav_id ?: sideMenuFirstCategoryFirstElement?.nav_id ?: -1

        return config.data.navigationItems.firstOrNull { navItem ->
            navItem.id == firstNavItemId
        }
    }

    private fun createToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        // The up button, used by the drawer toggle as its menu icon, is shown only when the side
        // menu is enabled.
        supportActionBar?.setDisplayHomeAsUpEnabled(app.showSideMenu)
        supportActionBar?.title = ""
        // A cast button is added to the toolbar only when a cast id is configured.
        if (app.playerCastId.isNotEmpty()) {
            val mediaRouteButton = MediaRouteButton(this)
            findViewById<LinearLayout>(R.id.toolbarButtons).addView(mediaRouteButton)
            CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton)
        }
    }

    private fun createMenuDrawer() {
        findViewById<DrawerLayout>(R.id.drawerLayout).addDrawerListener(drawerToggle)
        // Without a side menu the drawer is locked closed, so it cannot be swiped open either.
        if (!app.showSideMenu) {
            findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    // Replaces the container's content without adding a back stack entry, so back goes through
    // onBackPressed and goHome; the tag defaults to the fragment's simple class name.
    private fun startFragment(fragment: Fragment, tag: String? = null) {
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment, tag
                ?: fragment::class.java.simpleName).commit()
    }

    private fun handleNavigationClick(navItem: NavItem) {
        // Items without a target only close the drawer.
        navItem.target?.let {
            startPage(it, navItem.id, navItem.title?.get())
        }
        closeDrawer()
    }

    // navId defaults to -1 for targets not started from a nav item, and navName is used only as
    // the schedule fragment's tag.
    private fun startPage(target: Target, navId: Int = -1, navName: String? = null) {
        when (target.type) {
            TargetType.ContentPage -> {
                // Content and native pages need a positive page id; a null, zero or negative id
                // returns without navigating.
                val pageId = target.page_id?.takeIf { it > 0 } ?: return
                startFragment(ModulesPageFragment.newInstance(pageId, viewModel.isOnHome))
                updateNavigationSelection(navId)
            }
            TargetType.OTTSchedule -> {
                startFragment(app.scheduleFragmentDelegate.createScheduleFragment(), navName)
                updateNavigationSelection(navId)
            }
            TargetType.SearchPage -> {
                startFragment(app.searchUi.createSearchFragment(target.page_id))
                updateNavigationSelection(navId)
            }
            TargetType.NativePage -> {
                val pageId = target.page_id?.takeIf { it > 0 } ?: return
                when (pageId) {
                    NativePageIds.Search -> {
                        // Search is redirected to the SearchPage branch with the same ids.
                        startPage(target.copy(type = TargetType.SearchPage), navId, navName)
                    }
                    NativePageIds.User -> {
                        // User and UserLogin both go through startUser(false), which shows the
                        // profile when already logged in.
                        startUser(false)
                    }
                    NativePageIds.Settings -> {
                        startFragment(SettingsPageFragment.newInstance())
                        updateNavigationSelection(navId)
                    }
                    NativePageIds.Categories -> {
                        startFragment(CategoriesFragment.newInstance())
                        updateNavigationSelection(navId)
                    }
                    NativePageIds.UserLogin -> {
                        startUser(false)
                    }
                    NativePageIds.UserRegister -> {
                        startUser(true)
                    }
                    NativePageIds.Notifications -> {
                        // Notifications open a separate activity, so the navigation selection
                        // stays unchanged.
                        NotificationsActivity.start(this)
                    }
                    else -> {
                        // Any other id goes to the page delegate; only a FragmentPage is shown,
                        // PageNotFound is logged and other results are ignored.
                        when (val page = pageDelegate.resolvePage(pageId)) {
                            is FragmentPage -> {
                                startFragment(page.fragment)
                                updateNavigationSelection(navId)
                            }
                            PageNotFound -> Timber.i("No page found for id $navId")
                            else -> {}
                        }
                    }
                }
            }
            TargetType.Browser -> {
                // Browser targets leave the app through an ACTION_VIEW intent and do not change
                // the selection.
                target.url?.asUri()?.let { uri ->
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            TargetType.WebView -> {
                // A null or empty URL opens nothing.
                target.url?.takeIf { it.isNotEmpty() }?.let { url ->
                    startFragment(WebViewFragment.newInstance(url))
                    updateNavigationSelection(navId)
                }
            }
            else -> {}
        }
    }

    override fun onVideoClick(video: Video) {
        // The delegate runs inside lifecycleScope, so its work is cancelled when the activity is
        // destroyed; what it returns is invoked with this activity.
        lifecycleScope.launch {
            videoClickDelegate.onVideoClick(video)(this@MainActivity)
        }
    }

    override fun onChannelClick(channel: Channel) {
        PlayerActivity.start(this, channel)
    }

    private fun updateNavigationSelection(navigationItemId: Int) {
        // The same id is marked in both bars, so both show the current page; -1 comes from targets
        // not started by a nav item.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItem = navigationItemId
        findViewById<SideNavigationView>(R.id.sideNavigationView).selectedItem = navigationItemId
    }

    private fun closeDrawer() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    private fun startUser(register: Boolean) {
        // The overlay stays up while the login state is fetched and is hidden when the result
        // arrives.
        findViewById<FrameLayout>(R.id.loadingScreen).visibility = View.VISIBLE
        app.userProvider?.let { userProvider ->
            disposables.add(userProvider.isLoggedIn()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { loggedIn, _ ->
                        findViewById<FrameLayout>(R.id.loadingScreen).visibility = View.GONE
                        // Logged-in users see their profile; otherwise register picks registration
                        // or login, and an error gives null, which counts as logged out.
                        if (loggedIn == true) {
                            ProfileActivity.start(this)
                        } else {
                            if (register) {
                                RegisterActivity.start(this)
                            } else {
                                LoginActivity.start(this)
                            }
                        }
                    })
        }
    }

    private fun showNotificationsOnboarding(config: Config?, translationsData: TranslationsData?) {
        // Returns early unless both inputs are present, config enables push notifications,
        // settings still allow the onboarding and none is already showing.
        if (config == null || translationsData == null) return
        if (!config.data.appSettings.pushNotifications) return
        if (!SettingsManager(this).showNotificationsOnboarding()) return
        if (notificationsOnboarding?.isShowing == true) return
        notificationsOnboarding = NotificationsOnboarding(this, translationsData).apply { show() }
    }

    override fun onBackPressed() {
        // Back leaves the activity only from home; elsewhere it goes home first, e.g. settings,
        // back to home, back to exit.
        if (viewModel.isOnHome) super.onBackPressed()
        else viewModel.goHome()
    }

    companion object {

        fun start(activity: Activity) {
            // Starts this activity from any other activity with a plain explicit intent.
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }
}
