/*
 * Holds process-wide state that screens read from the application object: a lazily created API
 * client, URL derivation from config or a fallback, shared observable values and link streams, and
 * overridable UI and behaviour delegates. Subclasses supply initialBaseUrl and may replace any
 * open delegate or flag, while fields marked @Inject are filled by a dependency injector. onCreate
 * sets up cast, translations, the player licence, push notifications, crash reporting, cookies and
 * logging, and only then assigns the bottom-navigation icon delegate. Because onCreate hands api
 * to TranslationManager, the lazy API base URL is fixed from whatever baseUrl() returns at that
 * moment.
 */
package ag.sportradar.android.spott

import ag.sportradar.android.spott.api.Api
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.NavItem
import ag.sportradar.android.spott.api.model.Social
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.di.UIProviderModule
import ag.sportradar.android.spott.io.DefaultPlayerSetup
import ag.sportradar.android.spott.io.PlayerSetupDelegate
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.io.UserActions
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.obserable.Variable
import ag.sportradar.android.spott.settings.LanguageSettings
import ag.sportradar.android.spott.settings.PortalSettings
import ag.sportradar.android.spott.ui.module.ModulesUIDelegate
import ag.sportradar.android.spott.ui.module.item.contentbox.ContentBoxEndpointResolver
import ag.sportradar.android.spott.ui.module.item.teaser.ModuleTeaserUiDelegate
import ag.sportradar.android.spott.ui.module.item.teaser.OTTModuleTeaserUi
import ag.sportradar.android.spott.ui.module.item.video.ModuleVideosUiDelegate
import ag.sportradar.android.spott.ui.module.item.video.OTTModulesVideosUi
import ag.sportradar.android.spott.ui.more.MorePageUi
import ag.sportradar.android.spott.ui.navigation.bottom.BottomNavigationIconDelegate
import ag.sportradar.android.spott.ui.navigation.bottom.BottomNavigationUi
import ag.sportradar.android.spott.ui.onboarding.Onboarding
import ag.sportradar.android.spott.ui.player.OTTPlayerUi
import ag.sportradar.android.spott.ui.player.PlayerUiDelegate
import ag.sportradar.android.spott.ui.schedule.DefaultScheduleFragmentDelegate
import ag.sportradar.android.spott.ui.schedule.OTTScheduleUi
import ag.sportradar.android.spott.ui.schedule.ScheduleFragmentDelegate
import ag.sportradar.android.spott.ui.schedule.ScheduleUiDelegate
import ag.sportradar.android.spott.ui.search.SearchUi
import ag.sportradar.android.spott.ui.splash.SplashUi
import ag.sportradar.android.spott.ui.toolbar.ToolbarUi
import ag.sportradar.android.spott.ui.user.login.LoginDelegate
import ag.sportradar.android.spott.ui.user.login.OTTLogin
import ag.sportradar.android.spott.ui.user.password.ResetPasswordUi
import ag.sportradar.android.spott.ui.user.product.OTTProductsUi
import ag.sportradar.android.spott.ui.user.product.ProductsUiDelegate
import ag.sportradar.android.spott.ui.user.profile.OTTProfileUi
import ag.sportradar.android.spott.ui.user.profile.ProfileUiDelegate
import ag.sportradar.android.spott.ui.user.register.OTTRegisterUi
import ag.sportradar.android.spott.ui.user.register.RegisterUiDelegate
import ag.sportradar.android.spott.ui.video.VideoPreAccessPage
import ag.sportradar.android.spott.util.AppLinkDelegate
import ag.sportradar.android.spott.util.Logging
import ag.sportradar.avvplayer.player.licencing.AVVLicence
import ag.sportradar.avvplayer.player.settings.AVVSettings
import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import androidx.multidex.MultiDexApplication
import com.google.android.gms.cast.framework.CastContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pushwoosh.Pushwoosh
import com.pushwoosh.notification.PushwooshNotificationSettings
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import javax.inject.Inject

/**
 * Main application class
 */
abstract class App : MultiDexApplication() {

    /* API */

    val api by lazy { Api(this, apiBaseUrl) }

    /**
     * Computed once on first read, so later changes to config do not alter it. With a base of
     * "X/", this yields "X/api/v2", because baseUrl() has already dropped the trailing slash.
     */
    val apiBaseUrl: String by lazy { baseUrl() + "/api/v2" }

    /**
     * Derived once in the same way as apiBaseUrl, giving "X/image" for a base of either "X" or
     * "X/".
     */
    val imageBaseUrl: String by lazy { baseUrl() + "/image" }


    /* CONFIG */

    var config: Config? = null

    /**
     * The setting ln.baseUrl.content (a system property) when set; otherwise falls back to
     * initialBaseUrl when config, its data or its baseUrl is null. One trailing "/" is dropped so
     * appended paths like "/api/v2" do not produce "//". removeSuffix strips only a single slash.
     */
    fun baseUrl() : String {
        return (System.getProperty("ln.baseUrl.content") ?: config?.data?.baseUrl ?: initialBaseUrl)
            .removeSuffix("/")
    }

    /**
     * Last fallback for baseUrl() when neither the system property nor config supplies a value;
     * every concrete subclass must provide it.
     */
    abstract val initialBaseUrl: String
    open var showHomeAfterLogin = false
    open var showSideMenu = true
    open var showSideMenuIcon = false
    open var showUserProfileAfterLogin = true
    /**
     * Starts at zero, and the schedule below starts empty, so readers see these defaults until
     * something writes to them.
     */
    val liveCount = Variable(0)
    val schedule = Variable<List<Video>>(emptyList())
    /**
     * Not assigned in this class; reading it before a subclass or caller sets it throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var appLinkDelegate: AppLinkDelegate
    open var scheduleFragmentDelegate: ScheduleFragmentDelegate<*> = DefaultScheduleFragmentDelegate()
    /**
     * These subjects relay each emitted value only to observers subscribed at that moment, and
     * nothing is replayed to later subscribers.
     */
    val externalLinks = PublishSubject.create<String>()
    val webViewLinks = PublishSubject.create<String>()
    val nativePageLinks = PublishSubject.create<Int>()
    val socialLinks = PublishSubject.create<Social>()
    val userStateChange = PublishSubject.create<Boolean>()

    /* CAST */

    open var playerCastId = ""

    /* ANALYSIS */

    open var playerLicenceKey = "YOUR_PLAYER_LICENCE_KEY"
    /**
     * Passed to the licence builder in onCreate, so empty strings are sent as they are unless a
     * subclass overrides them.
     */
    open var playerLicenceBundle = ""
    open var playerLicenceDomain = ""

    /* UI Delegates */

    open var onboarding: Onboarding? = null

    /**
     * Each delegate below starts with a default instance created during construction, before
     * onCreate runs; a subclass override or a later assignment replaces that default.
     */
    open var loginDelegate: LoginDelegate = OTTLogin()

    open var registerUiDelegate: RegisterUiDelegate = OTTRegisterUi()

    open var productsUiDelegate: ProductsUiDelegate = OTTProductsUi()

    /**
     * Like morePageUiDelegate, this is never assigned here, so it must be set before its first
     * read.
     */
    open lateinit var contentBoxEndpointResolver : ContentBoxEndpointResolver

    open var moduleVideosUiDelegate: ModuleVideosUiDelegate = OTTModulesVideosUi()

    open var moduleTeaserUiDelegate: ModuleTeaserUiDelegate = OTTModuleTeaserUi()

    open var playerUiDelegate: PlayerUiDelegate = OTTPlayerUi()

    open var playerSetupDelegate: PlayerSetupDelegate = DefaultPlayerSetup()

    open var profileUiDelegate: ProfileUiDelegate = OTTProfileUi()

    /**
     * Assigned at the end of onCreate, which overwrites any value set before that call; reading it
     * earlier throws.
     */
    open lateinit var bottomNavigationIconDelegate: BottomNavigationIconDelegate

    open var resetPasswordUi: ResetPasswordUi? = null

    open var bottomNavigationUi = BottomNavigationUi()

    open var scheduleUiDelegate: ScheduleUiDelegate = OTTScheduleUi()

    open lateinit var morePageUiDelegate: MorePageUi

    open var videoPreAccessPage = VideoPreAccessPage()

    open var splashUi = SplashUi()

    open var toolbarUi = ToolbarUi()

    open var searchUi = SearchUi()

    /**
     * Filled by the injector rather than by this class. The qualifier annotations choose between
     * bindings of the same type, as they do for the two Intent fields below. Reading any of these
     * before injection throws.
     */
    @Inject
    @UIProviderModule.DefaultSpOTT
    open lateinit var modulesUIDelegate: ModulesUIDelegate

    @Inject
    open lateinit var userProvider: UserProvider

    @Inject
    lateinit var navigationLinks: PublishSubject<NavItem>

    @Inject
    @UIProviderModule.Register
    open lateinit var registerIntent: Intent

    @Inject
    @UIProviderModule.Login
    open lateinit var loginIntent: Intent

    @Inject
    lateinit var contentPageLinks: PublishSubject<Int>

    /**
     * Null unless a subclass provides one; the two flags below default to false.
     */
    open var userActions: UserActions? = null

    open var premiumRequired = false

    open var loginRequired = false

    /**
     * Create a share-url from a given event-ID
     *
     * @param eventId the event to share
     * @return share url of the given event.
     */
    fun createEventShareUrl(eventId: Int): String {
        // For example, language "en", portal "Main" and event 42 give "/en-main/playerpage/42".
        // Only this path is lowercased, using Locale.ENGLISH so letters such as "I" follow no
        // locale-specific rules. The base URL keeps its original case.
        val lang = LanguageSettings.getLanguage(this)
        val portal = PortalSettings.getPortalName(this)
        val url = baseUrl()
        val eventPage = "/$lang-$portal/playerpage/$eventId"
        return url + eventPage.lowercase(Locale.ENGLISH)
    }

    override fun attachBaseContext(base: Context) {
        // The context passed up is the one returned by LanguageSettings.onAttach, so everything
        // built on the application's base context uses it.
        super.attachBaseContext(LanguageSettings.onAttach(base))
    }


    override fun onCreate() {
        super.onCreate()

        //setup and enable cast feature
        if (playerCastId.isNotEmpty()) {
            // Obtaining the shared instance initializes the cast framework. With the default empty
            // playerCastId this step is skipped, and the ID itself is not passed here.
            CastContext.getSharedInstance(this)
        }

        /* Init translation */

        TranslationManager.init(api)

        /* setup Analysis */

        val licence = AVVLicence.Builder(this, playerLicenceKey)
                .bundle(playerLicenceBundle)
                .domain(playerLicenceDomain)
                .build()
        // The licence carries the key, bundle and domain fields, so any overrides of them must be
        // in place before onCreate runs.
        AVVSettings.getInstance().checkLicence(licence)

        //configure Pushwoosh to enable multi-notification mode
        PushwooshNotificationSettings.setMultiNotificationMode(true)

        //initialize Pushwoosh SDK
        Pushwoosh.getInstance().registerForPushNotifications()

        // Initialize Crashlytics
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        // Collection is switched on unconditionally at every launch.
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)

        val cookieManager = CookieManager.getInstance()
        cookieManager.acceptCookie()

        // Runs after all the libraries above have been set up.
        Logging.init()

        // Needs the application instance as its context, so it is created here rather than in a
        // field initializer.
        bottomNavigationIconDelegate = BottomNavigationIconDelegate(this)
    }

}
