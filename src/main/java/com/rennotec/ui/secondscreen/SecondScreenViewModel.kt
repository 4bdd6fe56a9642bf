/*
 * Loads two engagement streams for one content id read from saved state, merges them into a single
 * tab list, and turns a chosen tab into a navigation event. Collecting engagementTabs stores the
 * program id, and collecting interactiveTabs stores the send-video and join-live features. The
 * direction builders read those values later, so a tab should only be launched after its stream
 * has emitted. Tabs that need sign-in are held until onUserSignedIn replays them. Sign-in and an
 * unhandled result with request code 3002 both post a timestamp so the player can set itself up
 * again.
 */
package com.rennotec.ui.secondscreen

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.TranslationsManager.Companion.getLiveTranslation
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.toSuspended
import ag.sportradar.android.spott.util.DeeplinkUtils
import ag.sportradar.spott.engagement.api.EngagementRepository
import ag.sportradar.spott.engagement.api.model.EngagementTab
import ag.sportradar.spott.engagement.api.model.EngagementType
import ag.sportradar.spott.engagement.api.model.InteractiveTab
import ag.sportradar.spott.engagement.api.model.MelmeTixTab
import ag.sportradar.spott.engagement.api.model.interactive.InteractiveFeature
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennotec.ui.base.viewmodel.BaseLoginViewModel
import com.rennotec.ui.secondscreen.main.SecondScreenMainFragmentDirections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SecondScreenViewModel @Inject constructor(
    repository: EngagementRepository,
    secondScreenTranslations: SecondScreenTranslations,
    savedStateHandle: SavedStateHandle,
    translationsManager: TranslationsManager,
    val userProvider: UserProvider
) : BaseLoginViewModel(), SecondScreenTranslations by secondScreenTranslations {

    /**
     * Assigned only when the engagements stream emits; the WIDGET direction reads it, and reading
     * it before that emission throws.
     */
    private lateinit var contentProgramId: String

    /**
     * Tab held while login is requested; onUserSignedIn replays it and clears it.
     */
    private var selectedEngagement: EngagementTab? = null

    /**
     * Taken from the latest interactive emission and passed to the SEND_VIDEO direction; null
     * until the first emission.
     */
    private var sendVideoFeature: InteractiveFeature? = null

    /**
     * Filled the same way and passed to the JOIN_LIVE direction, and also required for the
     * automatic join-live redirect.
     */
    private var joinLiveFeature: InteractiveFeature? = null

    private val titleFlow = MutableSharedFlow<CharSequence>()
    /**
     * Each title is looked up as a translation key, with itself as the fallback; switchMap drops
     * the previous lookup when a new title arrives.
     */
    val title: LiveData<String> = titleFlow.asLiveData().switchMap {
        translationsManager.getLiveTranslation(it.toString(), it.toString())
    }
    private val _action = MutableSharedFlow<NavDirections>()
    val navDirections: SharedFlow<NavDirections> = _action
    /**
     * A missing id becomes -1, which is still passed to both repository calls.
     */
    private val contentId = savedStateHandle.get<Int>("key_content_id_") ?: -1
    /**
     * Backed by saved state; the CHAT direction checks whether it holds a video.
     */
    val video: MutableLiveData<Video?> = savedStateHandle.getLiveData<Video?>("key_content_video_")

    /**
     * Tabs with a null type are removed, because proceedWEngagementTypes throws for them. A
     * failure emits an empty list instead of ending the merged list with an error.
     */
    private val engagementTabs: Flow<List<MelmeTixTab>> = (
        repository.getEngagements(contentId)
            .onEach {
                contentProgramId = it.programId
            }
            .map { engagement ->
                engagement.tabs
                    .filter { it.type != null }
            }
            .catch { emit(emptyList()) }
    ).observeStates()

    private val interactiveTabs: Flow<List<InteractiveTab>> =
        (repository.getInteractiveEngagements(contentId).map { interactive ->
            sendVideoFeature = interactive.sendVideoFeature
            joinLiveFeature = interactive.joinLiveFeature

            // The redirect happens only when the global flag is set and both the join-live tab and
            // its feature are present.
            val redirectToJoinLive =
                DeeplinkUtils.REDIRECT_TO_JOIN_LIVE && interactive.joinLive != null && joinLiveFeature != null

            if (redirectToJoinLive) {
                // The flag is cleared before launching, so later emissions of this stream do not
                // redirect again.
                DeeplinkUtils.REDIRECT_TO_JOIN_LIVE = false
                launchEngagement(interactive.joinLive as EngagementTab)
            }
            // Send video comes before join live, and any that is null is left out.
            listOfNotNull(
                interactive.sendVideo,
                interactive.joinLive
            )
        }.catch {
            emit(emptyList())
        }).observeStates()


    /**
     * combine emits only after both sources have emitted. For example, two MelmeTix tabs plus only
     * a send-video tab give three tabs, with the MelmeTix tabs first.
     */
    val contentEngagementTabs: Flow<List<EngagementTab>> =
        combine(engagementTabs, interactiveTabs) { m1, m2 -> listOf(m1, m2).flatten() }

    private val _playerSetupRequest = MutableLiveData<Long>()

    val playerSetupRequest: LiveData<Long>
        get() = _playerSetupRequest


    fun requestTitleChange(newTitle: CharSequence) {
        viewModelScope.launch {
            titleFlow.emit(newTitle)
        }
    }

    /**
     * The return inside also exits the whole method with true. Otherwise the base result is
     * returned unchanged, so code 3002 is handled only when the base class did not handle it.
     */
    override fun processActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return super.processActivityResult(requestCode, resultCode, data).also { isDone ->
            if (!isDone && requestCode == 3002) {
                // Each request writes a new time value, so observers get a fresh update.
                _playerSetupRequest.value = System.currentTimeMillis()
                return true
            }
        }
    }

    fun launchEngagement(engagement: EngagementTab) {
        // Exceptions from the direction builders, such as an unsupported type or a missing name,
        // go to coroutineExceptionHandler.
        viewModelScope.launch(Dispatchers.Main + coroutineExceptionHandler) {
            // A tab that needs sign-in is stored, and nothing is navigated until onUserSignedIn.
            if (engagement.requireSignIn && !userProvider.isLoggedIn().toSuspended()) {
                selectedEngagement = engagement
                requestLogin()
                return@launch
            }
            when (engagement) {
                is MelmeTixTab -> proceedWEngagementTypes(engagement)
                is InteractiveTab -> proceedWInteractiveFeatures(engagement)
            }.let {
                // With no replay and no buffer, emit waits for current collectors, and the
                // direction is lost if nobody is collecting.
                _action.emit(it)
            }
        }
    }

    private fun proceedWEngagementTypes(engagementTab: MelmeTixTab): NavDirections =
        when (engagementTab.type) {
            EngagementType.WIDGET -> {
                // A missing leaderboard is sent as an empty id, while a missing name throws.
                SecondScreenMainFragmentDirections.actionEngagementMainToEngagementWidget(
                    contentProgramId,
                    engagementTab.leaderboard?.id ?: "",
                    engagementTab.pinnedMessage,
                    engagementTab.name.get()!!,
                    engagementTab.icon
                )
            }
            EngagementType.CHAT -> {
                // CHAT needs settings to be present; the last argument tells the chat whether a
                // video is attached.
                SecondScreenMainFragmentDirections.actionEngagementMainToEngagementChat(
                    engagementTab.settings!!.chatId,
                    engagementTab.settings!!.isChatBoxEnabled,
                    engagementTab.pinnedMessage,
                    engagementTab.name.get()!!,
                    engagementTab.icon,
                    video.value != null
                )
            }
            EngagementType.WEBPAGE -> SecondScreenMainFragmentDirections.actionEngagementMainToEngagementWeb(
                engagementTab.webPageUrl!!,
                engagementTab.name.get()!!,
                engagementTab.icon
            )
            EngagementType.SHOP -> SecondScreenMainFragmentDirections.actionEngagementMainToEngagementShop(
                (engagementTab.shopItems ?: emptyList()).toTypedArray(),
                engagementTab.name.get()!!,
                engagementTab.icon
            )
            else -> throw IllegalArgumentException("Engagement type is missing or not supported for $engagementTab")
        }

    private fun proceedWInteractiveFeatures(interactiveFeature: InteractiveTab): NavDirections =
        when (interactiveFeature.type) {
            InteractiveTab.InteractiveType.SEND_VIDEO -> {
                // SEND_VIDEO uses the tab's own content id, while JOIN_LIVE uses the id from saved
                // state.
                SecondScreenMainFragmentDirections.actionEngagementMainToInterativePreRecord(
                    interactiveFeature.contentId,
                    sendVideoFeature
                )
            }
            InteractiveTab.InteractiveType.JOIN_LIVE -> {
                SecondScreenMainFragmentDirections.actionEngagementMainToInteractiveJoinLive(contentId, joinLiveFeature)
            }
        }

    override fun onUserSignedIn() {
        // The replay is only queued on the main dispatcher, so the field is cleared before it
        // runs. If sign-in is still missing, the replay stores the tab again.
        selectedEngagement?.let {
            launchEngagement(it)
            selectedEngagement = null
        }

        // publish a player setup request so the player can retry
        // with the logged in user data
        _playerSetupRequest.value = System.currentTimeMillis()
    }

}
