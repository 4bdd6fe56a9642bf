package ag.sportradar.spott.engagement

import ag.sportradar.spott.engagement.api.model.MelmeTixRepository
import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.chat.MelmeTixChatSession
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.melmetix.engagementsdk.widget.WidgetViewFactory
import com.melmetix.engagementsdk.widget.timeline.WidgetsTimeLineView
import com.melmetix.engagementsdk.widget.widgetModel.AlertWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.TextAskWidgetModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The app's face of the chat/widget SDK: signs the user in to it with the stored SDK token (or a
 * new profile), links that profile to the account, and hands out chat sessions, widget timelines
 * and leaderboards.
 */
class MelmeTixCompanion @Inject constructor(
    private val context: Context,
    private val tokenDelegate: MelmeTixTokenDelegate,
    private val melmeTixRepo: MelmeTixRepository,
    private val isSandbox: Boolean,
    private val corContext: CoroutineContext = Dispatchers.IO,
    private val scope: CoroutineScope = GlobalScope
) {

    private val sdk = EngagementSDK(tokenDelegate)

    /** Parent of the background work, cancelled when the attached lifecycle ends. */
    private val jobs = SupervisorJob()

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> get() = _loadingState

    private var profileId: String? = null

    /**
     * Gets the SDK token (from the account back end, or a new SDK profile), then links the
     * profile to the account in the background. Failures are logged.
     */
    suspend fun prepare() {
        _loadingState.value = true
        try {
            tokenDelegate.prepare()
            val profile = sdk.currentProfile()
            profileId = profile.id
            val token = tokenDelegate.getAccessToken().orEmpty()
            scope.launch(corContext + jobs) {
                melmeTixRepo.updateWithMPPId(token, profile.id)
                    .catch { Timber.w(it) }
                    .collect()
            }
        } catch (e: Exception) {
            Timber.w(e, "Chat SDK not ready (sandbox: $isSandbox)")
        } finally {
            _loadingState.value = false
        }
    }

    suspend fun joinChat(chatId: String): MelmeTixChatSession = sdk.chatSession(chatId)

    fun attachToLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                jobs.cancelChildren()
                _loadingState.value = false
            }
        })
    }

    fun observeLeaderboardEntries(leaderboardId: String): Flow<List<LeaderBoardEntry>> =
        flow { emit(sdk.leaderboardEntries(leaderboardId)) }.flowOn(corContext)

    /** The signed-in user's row, known once [prepare] has run. */
    fun getMyLeaderboardEntry(entries: List<LeaderBoardEntry>): LeaderBoardEntry? =
        entries.firstOrNull { it.profile_id == profileId }

    /**
     * Builds the widget timeline of one program (content session).
     */
    inner class TimeLineWidgetBuilder(private val sessionId: String) {
        private var onWidgetReady: (MelmeTixWidget) -> Unit = {}
        private var whitelistedWidgets: List<String> = emptyList()
        private val completedListeners = mutableListOf<(MelmeTixWidget) -> Unit>()
        private val fetchedListeners = mutableListOf<(Int) -> Unit>()

        fun setOnWidgetReady(listener: (MelmeTixWidget) -> Unit) {
            onWidgetReady = listener
        }

        /** Widget kinds to show; empty shows every kind. */
        fun setWhitelistedWidgets(kinds: List<String>) {
            whitelistedWidgets = kinds
        }

        fun addOnWidgetCompletedListener(listener: (MelmeTixWidget) -> Unit) {
            completedListeners += listener
        }

        fun addOnWidgetsFetchedListener(listener: (Int) -> Unit) {
            fetchedListeners += listener
        }

        fun create(context: Context) = WidgetsTimeLineView(
            context, sdk, sessionId, whitelistedWidgets, onWidgetReady,
            { widget -> completedListeners.forEach { it(widget) } },
            { count -> fetchedListeners.forEach { it(count) } }
        )
    }

    /** Leaves every widget kind to the SDK's own view; override a method to draw that kind. */
    open class DefaultWidgetViewFactory : WidgetViewFactory {
        override fun createAlertWidgetView(alertWidgetModel: AlertWidgetModel): View? = null

        override fun createTextAskWidgetView(imageSliderWidgetModel: TextAskWidgetModel): View? = null
    }
}
