/*
 * Shows the push notification channels as a list of switches and keeps them in step with the
 * Pushwoosh tag that stores the user's active channels. On start it shows the loading screen and
 * fetches the channel definitions from the app API, then reads the stored tag list from Pushwoosh.
 * Translations arrive separately through the base activity callback. Each of these paths ends in
 * createViewModels, which builds the list only once notifications, translations and activeChannels
 * are all set, so the loads may finish in any order. Toggling a switch sends the whole updated
 * channel list back as the tag, then rebuilds from whatever activeChannels holds afterwards.
 */
package ag.sportradar.android.spott.ui.notifications

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.Notifications
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.settings.SettingsManager
import ag.sportradar.android.spott.ui.base.BaseActivity
import ag.sportradar.android.spott.ui.error.OnTryAgainListener
import ag.sportradar.android.spott.ui.notifications.model.NotificationsChannelViewModel
import ag.sportradar.android.spott.ui.notifications.model.NotificationsFooterViewModel
import ag.sportradar.android.spott.ui.notifications.model.NotificationsHeaderViewModel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.pushwoosh.Pushwoosh
import com.pushwoosh.tags.TagsBundle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class NotificationsActivity : BaseActivity(), NotificationsChannelViewModel.NotificationsChannelChangedListener {

    /**
     * One adapter serves the activity's whole life; each rebuild replaces its contents through
     * setViewModels.
     */
    private val adapter = NotificationsAdapter()

    /**
     * Each of these three stays null until its load finishes, and createViewModels returns early
     * while any of them is still null.
     */
    private var notifications: Notifications? = null
    private var translations: TranslationsData? = null
    /**
     * These are the channel values stored under the notifications' channelTag. The list is
     * replaced only after a successful send and is never changed in place.
     */
    private var activeChannels: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notifications_page)

        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        findViewById<View>(R.id.loadingScreen).visibility = View.VISIBLE
        // Opening this screen counts as having seen the notifications onboarding, so the flag is
        // cleared whether or not the loads succeed.
        SettingsManager(this).setShowNotificationsOnboarding(false)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        createToolbar()
        // This starts the chain API channels -> Pushwoosh tags -> createViewModels.
        loadNotifications()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // region - Callbacks
    override fun onConfigLoaded(config: Config) {
    }

    override fun onTranslationsLoaded(data: TranslationsData) {
        translations = data
        // Translations may arrive before or after the channel data; createViewModels proceeds only
        // once everything is present.
        createViewModels()
    }

    override fun onChannelChanged(channel: Notifications.Channel, active: Boolean) {
        // Toggles are ignored until both the channel definitions and the stored tags are loaded.
        val notifications = notifications ?: return
        val oldChannels = activeChannels ?: return

        // The change is made on a copy, so activeChannels keeps the confirmed state until
        // Pushwoosh accepts it. For example, with [a, b] stored, turning off b sends [a].
        val newChannels = ArrayList<String>(oldChannels)
        if (active) {
            newChannels.add(channel.channelValue)
        } else {
            newChannels.remove(channel.channelValue)
        }

        val channelTag = notifications.channelTag
        // The tag holds the full list, so each toggle rewrites every active channel under
        // channelTag rather than sending a single addition or removal.
        val tags = TagsBundle.Builder().putList(channelTag, newChannels).build()
        findViewById<View>(R.id.loadingScreen).visibility = View.VISIBLE

        Pushwoosh.getInstance().sendTags(tags) {
            if (it.isSuccess) {
                activeChannels = newChannels
            } else {
                it.exception?.let { exception ->
                    displayError(exception, object : OnTryAgainListener {
                        override fun onTryAgain() {
                            // A retry repeats the same toggle, recomputed from activeChannels as
                            // it stands at that moment.
                            onChannelChanged(channel, active)
                        }
                    })
                }
            }
            // This runs on both success and failure. After a failure activeChannels is unchanged,
            // so the rebuilt switches show the last stored state again. The rebuild is also what
            // hides the loading screen.
            createViewModels()
        }
    }
    // endregion

    // region - ActionBar setup
    private fun createToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title is left empty because the page heading is shown by the header row in the list.
        supportActionBar?.title = ""
    }
    // endregion

    // region - Notifications load
    private fun loadNotifications() {
        findViewById<View>(R.id.loadingScreen).visibility = View.VISIBLE

        disposables.add(app.api
            .notifications()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The channel definitions name the tag key, so Pushwoosh tags can only be read
                // after this response arrives.
                notifications = it
                loadPushwooshTags(it.channelTag)
            }, {
                // Hides the loading screen and offers a retry that restarts the whole chain from
                // the API call.
                findViewById<View>(R.id.loadingScreen).visibility = View.GONE
                it.printStackTrace()
                displayError(it, object : OnTryAgainListener {
                    override fun onTryAgain() {
                        loadNotifications()
                    }
                })
            })
        )
    }
    // endregion

    // region - Model creation
    private fun loadPushwooshTags(channelTag: String) {
        findViewById<View>(R.id.loadingScreen).visibility = View.VISIBLE
        Pushwoosh.getInstance().getTags { result ->
            if (result.isSuccess && result.getData() != null) {
                val tags = result.getData()
                // A missing tag means no channels are active, so an empty list is used and every
                // switch starts off.
                activeChannels = tags?.getList(channelTag) ?: ArrayList()
                createViewModels()
            } else {
                findViewById<View>(R.id.loadingScreen).visibility = View.GONE
                result.exception?.let {
                    displayError(it, object : OnTryAgainListener {
                        override fun onTryAgain() {
                            // A retry reuses the same channelTag, so the API is not called again.
                            loadPushwooshTags(channelTag)
                        }
                    })
                }
            }
        }
    }

    /**
     * Builds the whole list: a translated header, one switch per channel that is on when its
     * channelValue is in activeChannels, then a translated footer. For example, channels x and y
     * with activeChannels [y] give header, x off, y on, footer.
     */
    private fun createViewModels() {
        val notifications = notifications ?: return
        val translations = translations ?: return
        val activeChannels = activeChannels ?: return

        findViewById<View>(R.id.loadingScreen).visibility = View.GONE

        val viewModels = mutableListOf<Any>()
        viewModels.add(NotificationsHeaderViewModel(translations.opt("mobile_app_app_pushnotifications_page_title")))
        viewModels.addAll(notifications.channels.map {
            // Passing this activity makes each switch report its toggles back to onChannelChanged.
            NotificationsChannelViewModel(it, activeChannels.contains(it.channelValue),  this)
        })
        viewModels.add(NotificationsFooterViewModel(translations.opt("mobile_app_app_pushnotifications_page_info_title")))

        adapter.setViewModels(viewModels)
    }
    // endregion

    companion object {

        /**
         * Launches the screen without extras; all of its data is loaded after launch.
         */
        fun start(host: Activity) {
            val intent = Intent(host, NotificationsActivity::class.java)
            host.startActivity(intent)
        }

    }

}
