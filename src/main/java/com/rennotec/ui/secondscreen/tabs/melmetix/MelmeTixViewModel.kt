/*
 * Connects a MelmeTix engagement companion to a screen by keeping session, chat, leaderboard,
 * pinned-message and player-visibility values in a SavedStateHandle and exposing them as LiveData.
 * Writing a chat ID into saved state joins that chat through a switchMap. createWidget builds a
 * timeline view for the stored session ID and themes it. The timeline's callbacks clear or restore
 * the pinned message and re-emit the leaderboard ID. A result Bundle toggles whether the
 * leaderboard is open.
 */
package com.rennotec.ui.secondscreen.tabs.melmetix

import ag.sportradar.android.spott.toPx
import ag.sportradar.spott.engagement.MelmeTixCompanion
import ag.sportradar.spott.engagement.api.model.PinnedMessage
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import com.melmetix.engagementsdk.MelmeTixEngagementTheme
import com.melmetix.engagementsdk.chat.MelmeTixChatSession
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.widget.timeline.WidgetsTimeLineView
import com.melmetix.engagementsdk.widget.widgetModel.AlertWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.TextAskWidgetModel
import com.rennotec.R
import com.rennotec.ui.base.viewmodel.BaseViewModel
import com.rennotec.ui.views.AlertWidget
import com.rennotec.ui.views.TextAskWidget
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import timber.log.Timber

class MelmeTixViewModel @Inject constructor(
    val melmeTixCompanion: MelmeTixCompanion,
    internal val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    companion object {
        /**
         * Most keys end in an underscore and are used as they stand; the pinnedMessage LiveData is
         * backed by KEY_PINNED_AVAILABLE, while the message to restore is read from KEY_PINNED.
         */
        const val KEY_CONTENT_SESSION_ID = "content_session_id_"
        const val KEY_CONTENT_CHAT_ID = "chat_id_"
        const val KEY_CONTENT_CHAT_ENABLED = "chat_enabled"
        const val KEY_LEADERBOARD_ID = "leaderboard_id_"
        const val KEY_PINNED = "pinned_message_"
        const val KEY_PINNED_AVAILABLE = "pinned_message_display_"
        const val FIRST_SCREEN_PLAYER_VISIBLE = "first_screen_player_visible_"
    }

    private val _widget = MutableLiveData<View?>()
    /**
     * Holds the time prepare finished, so each successful prepare emits a new value even when it
     * is repeated.
     */
    private val _prepared = MutableLiveData<Long?>()
    private val _leaderboardState = MutableLiveData(LeaderBoardState.CLOSED)

    /**
     * Each read builds a fresh combined flow and LiveData that merges this model's loading flag
     * with the companion's, so observers should read it once.
     */
    override val loadingState: LiveData<Boolean>
        get() = combine(listOf(_loadingState, melmeTixCompanion.loadingState)) { loadingStates ->
            return@combine combineLoading(loadingStates)
        }.asLiveData()

    val widget: LiveData<View?>
        get() = _widget

    val prepared: LiveData<Long?>
        get() = _prepared

    /**
     * A new chat ID cancels the previous block and joins the new chat; the session is configured
     * before it is emitted, so observers never get it unconfigured.
     */
    val chatSession: LiveData<MelmeTixChatSession?> =
        savedStateHandle.getLiveData<String>(KEY_CONTENT_CHAT_ID).switchMap { chatId ->
            liveData {
                val session = melmeTixCompanion.joinChat(chatId)
                configureChat(session)
                emit(session)
            }
        }

    val leaderboardId: MutableLiveData<String?> =
        savedStateHandle.getLiveData(KEY_LEADERBOARD_ID)

    val leaderBoardState: LiveData<LeaderBoardState?> =
        _leaderboardState

    val chatEnabled =
        savedStateHandle.getLiveData<Boolean?>(KEY_CONTENT_CHAT_ENABLED)

    val pinnedMessage: MutableLiveData<PinnedMessage?> =
        savedStateHandle.getLiveData(KEY_PINNED_AVAILABLE)

    val isPlayerScreenVisible: MutableLiveData<Boolean?> =
        savedStateHandle.getLiveData(FIRST_SCREEN_PLAYER_VISIBLE)

    /**
     * The timestamp is posted only after prepare returns; if prepare throws, prepared gets no new
     * value.
     */
    fun prepareMelmeTix() {
        viewModelScope.launch {
            melmeTixCompanion.prepare()
            _prepared.postValue(System.currentTimeMillis())
        }
    }

    fun createWidget(context: Context) {
        viewModelScope.launch {
            // postValue is used because this runs in a coroutine; a missing session ID throws
            // inside this coroutine.
            _widget.postValue(createWidgetView(context))
        }
    }

    fun releaseWidget() {
        // Sets the value synchronously, so this must be called on the main thread.
        _widget.value = null
    }

    private fun createWidgetView(context: Context): View {
        val sessionId = savedStateHandle.get<String>(KEY_CONTENT_SESSION_ID)
            ?: throw Exception("Missing session ID for widget creation")
        val widgetsTimeLineView =
            melmeTixCompanion.TimeLineWidgetBuilder(sessionId).apply {
                // A ready widget replaces any pinned message.
                setOnWidgetReady { pinnedMessage.postValue(null) } // clear pinned message if any
                setWhitelistedWidgets(emptyList())
                // Each completed widget triggers a delayed leaderboard refresh.
                addOnWidgetCompletedListener {
                    notifyLeaderboards()
                }
                // For example, a count of 3 clears the pinned message, while a count of 0 shows
                // the one stored under KEY_PINNED, which may be null.
                addOnWidgetsFetchedListener { count ->
                    if (count > 0) {
                        // we have widgets - so no pinned message
                        pinnedMessage.postValue(null)
                    } else {
                        // no widgets - showing pinned message if any
                        pinnedMessage.postValue(savedStateHandle.get(KEY_PINNED))
                    }
                }

            }.create(context)

        widgetsTimeLineView.setWidgetViewFactory(object :
            MelmeTixCompanion.DefaultWidgetViewFactory() {
            // Alert widgets with neither a link nor an image get the custom AlertWidget; for any
            // other alert widget the factory returns null.
            override fun createAlertWidgetView(alertWidgetModel: AlertWidgetModel): View? =
                if (alertWidgetModel.widgetData.linkUrl.isNullOrEmpty() && alertWidgetModel.widgetData.imageUrl.isNullOrEmpty()) {
                    AlertWidget(context).apply { viewModel = alertWidgetModel }
                } else
                    null

            // Text-ask widgets always use the custom TextAskWidget.
            override fun createTextAskWidgetView(imageSliderWidgetModel: TextAskWidgetModel): View {
                return TextAskWidget(context).apply { viewModel = imageSliderWidgetModel }
            }
        })

        prepareTheme(widgetsTimeLineView)
        return widgetsTimeLineView
    }

    /**
     * Writes the current ID back to its own key after two seconds, so leaderboardId observers get
     * it again; the write switches to Main because the handle sets a LiveData value.
     */
    private fun notifyLeaderboards() {
        viewModelScope.launch(Dispatchers.IO) {
            delay(2000L)
            withContext(Dispatchers.Main) {
                savedStateHandle[KEY_LEADERBOARD_ID] = leaderboardId.value
            }
        }
    }

    private fun configureChat(session: MelmeTixChatSession) {
        session.setShouldDisplayAvatar(false)
    }

    private fun prepareTheme(timeLineView: WidgetsTimeLineView) {
        val context = timeLineView.context
        // The raw resource is read whole and closed by use; JSON that does not parse throws here,
        // since only theme errors are caught below.
        val jsonThemeRaw = context.resources.openRawResource(R.raw.melmetix_styles)
            .bufferedReader().use { it.readText() }

        val jsonObject = JsonParser.parseString(jsonThemeRaw).asJsonObject

        // A theme error is only logged, and the view keeps its theme unchanged.
        when (val theme = MelmeTixEngagementTheme.instanceFrom(jsonObject)) {
            is Result.Success -> timeLineView.applyTheme(theme.data)
            is Result.Error -> Timber.w(theme.exception)
        }

        timeLineView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            // The layout fills its parent, with a top margin of 8 converted by toPx.
            topMargin = 8.toPx()
        }
        timeLineView.setSeparator(
            ContextCompat.getDrawable(
                context,
                R.drawable.shape_widget_divider
            )
        )
    }

    /**
     * Only the leaderboard_state_opened entry is read; a Bundle without it leaves the state
     * unchanged, and true opens the leaderboard while false closes it.
     */
    fun subscribeToLeaderboardUpdates(key: String, data: Bundle) {
        if (data.containsKey("leaderboard_state_opened"))
            _leaderboardState.value =
                if (data.getBoolean("leaderboard_state_opened"))
                    LeaderBoardState.OPENED
                else
                    LeaderBoardState.CLOSED
    }


    /**
     * The state starts as CLOSED.
     */
    enum class LeaderBoardState { OPENED, CLOSED }

}
