/*
 * Shows a Storyteller story row with a title, hiding both when no stories load. On construction,
 * each holder sets the global Storyteller theme, installs a row delegate and initializes the SDK.
 * On success, it registers the device id as the user, reloads the row and opens any Storyteller
 * deep link found in the hosting Activity's intent. The delegate's load callback sets visibility
 * on the main thread and records the result in a companion flag, so holders created later start
 * from the last known result. bind styles the title and reloads the row only after initialization
 * has succeeded.
 */
package ag.sportradar.android.spott.ui.module.item.storyteller

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.ui.module.item.ModuleViewHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torsano.Storyteller
import com.torsano.domain.ClientAd
import com.torsano.domain.ClientStory
import com.torsano.domain.StorytellerRowViewStyle
import com.torsano.domain.UiTheme
import com.torsano.domain.UserActivity
import com.torsano.domain.UserActivityData
import com.torsano.domain.UserInput
import com.torsano.services.Error
import com.torsano.ui.row.StorytellerRowView
import com.torsano.ui.row.StorytellerRowViewDelegate
import timber.log.Timber

/**
 * A module ViewHolder binding [Module.StoryTellerModule].
 */
class ModuleStoryTellerViewHolder(private val parent: ViewGroup) :
    ModuleViewHolder<Module.StoryTellerModule>(parent, R.layout.module_storyteller) {


    /**
     * The delegate's load callback posts through this handler, so its view changes run on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set only in the initialize success callback; until then bind does not reload, because the
     * success path reloads the row itself.
     */
    private var isStoryTellerInitialized = false

    private val storyTellerView: StorytellerRowView by lazy {
        itemView.findViewById<StorytellerRowView>(R.id.storyTellerView)
    }

    private val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }

    /**
     * When this is true, the title uses the bold default typeface; otherwise it uses the regular
     * one.
     */
    private val titleStyle: Boolean by lazy {
        parent.resources.getBoolean(R.bool.module_title_bold)
    }

    /**
     * The dimension is in pixels, which is why bindTitle sets the text size with COMPLEX_UNIT_PX.
     */
    private val titleSize: Float by lazy {
        parent.resources.getDimension(R.dimen.module_title_size)
    }

    companion object {
        /**
         * Shared by every holder in the process, this is the visibility a new holder starts with;
         * it is false until some load reports stories.
         */
        var hasStories: Boolean = false
    }


    init {
        // Starts from the last known result rather than staying hidden until this holder's own
        // load finishes.
        toggleModuleVisibility(hasStories)
        initializeStoryTeller()
    }

    private fun initializeStoryTeller() {
        // The theme is global, so each new holder sets it back to the dark row style.
        Storyteller.theme = getStoryTellerTheme()

        storyTellerView.delegate = object : StorytellerRowViewDelegate {

            override fun getAdsForRow(
                stories: List<ClientStory>,
                onComplete: (List<ClientAd>) -> Unit
            ) {
            }

            override fun onStoryDataLoadComplete(
                success: Boolean,
                error: Error?,
                dataCount: Int
            ) {

                // A count of zero hides the title and row, and any positive count shows them; the
                // count is also stored for holders created later.
                handler.post {
                    hasStories = dataCount > 0
                    toggleModuleVisibility(hasStories)
                }

                Timber.i("Storyteller: onStoryDataLoadComplete callback: success $success, error $error, dataCount $dataCount")
            }

            override fun onStoryDataLoadStarted() {
            }

            override fun onUserActivityOccurred(
                type: UserActivity.EventType,
                data: UserActivityData
            ) {
            }

            override fun onStoryDismissed() {
            }

            override fun tileBecameVisible(storyIndex: Int) {
            }

            override fun userSwipedUpToApp(swipeUpUrl: String) {
                Timber.i("Storyteller: userSwipedUpToApp: swipeUpUrl $swipeUpUrl")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(swipeUpUrl))

                val context = storyTellerView.context
                // startActivity throws when no activity can handle the intent, so the intent is
                // checked first and otherwise only logged.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    Timber.e("No activity found to handle intent for $swipeUpUrl")
                }
            }
        }

        Storyteller.enableLogging = false
        // Each holder's init runs this. A failure records no stories for later holders but leaves
        // this holder's current visibility as it is.
        Storyteller.initialize(
            apiKey = storyTellerView.context.getString(R.string.storyteller_api_key),
            onSuccess = {
                isStoryTellerInitialized = true
                val deviceId = getUniqueDeviceId(storyTellerView.context)
                Timber.i("Storyteller: initialize success $deviceId")

                Storyteller.setUserDetails(
                    UserInput(
                        externalId = deviceId
                    )
                )

                storyTellerView.reloadData()
                prepareDeeplink()
            },
            onFailure = {
                Timber.i("Storyteller: initialize failed, error $it")
                hasStories = false
            }
        )
    }

    private fun prepareDeeplink() {
        val parent = this.parent.context

        // Only an Activity context has a launch intent, so any other context logs a warning and
        // skips deep linking.
        if (parent is Activity) {
            val uri = parent.intent?.data
            if (uri != null && Storyteller.isStorytellerDeepLink(uri.toString())) {
                Timber.i("Processing storyteller deeplink")
                storyTellerView.openDeepLink(uri.toString())
            } else {
                Timber.d("Storyteller deeplink not found")
            }
        } else {
            Timber.w("Storyteller parent is not an Activity - unable to extract intent data")
        }
    }

    // The device's ANDROID_ID serves as a stable user id for Storyteller.
    @SuppressLint("HardwareIds")
    private fun getUniqueDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun getStoryTellerTheme(): UiTheme {
        val theme = UiTheme()
        theme.uiStyle = StorytellerRowViewStyle.DARK
        return theme
    }

    override fun bind(module: Module.StoryTellerModule) {
        // A null title binds as an empty string, and the size and weight from resources are
        // applied again on every bind.
        bindTitle(module.title.get() ?: "")

        if (isStoryTellerInitialized) {
            storyTellerView.reloadData()
        }
    }

    /**
     * The title and row are toggled together, while the item view itself stays visible and keeps
     * its size.
     */
    private fun toggleModuleVisibility(expand: Boolean) {
        title.visibility = if (expand) View.VISIBLE else View.GONE
        storyTellerView.visibility = if (expand) View.VISIBLE else View.GONE
    }


    private fun bindTitle(title: String) {
        this.title.text = title
        this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleSize)
        this.title.typeface = if (titleStyle) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
