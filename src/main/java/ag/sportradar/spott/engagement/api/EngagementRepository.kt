/*
 * Wraps the engagement endpoints in cold flows and builds the interactive tabs from the feature
 * settings. Each flow sends its request only when it is collected, and sends it again on each new
 * collection.
 */
package ag.sportradar.spott.engagement.api

import ag.sportradar.spott.engagement.api.model.ContentInteractive
import ag.sportradar.spott.engagement.api.model.InteractiveTab
import ag.sportradar.spott.mpp.MPPSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Delegating to the api also exposes the raw suspend endpoints alongside the flow wrappers.
 */
class EngagementRepository @Inject constructor(
    private val api: EngagementApi,
    private val mppSettings: MPPSettings,
) : EngagementApi by api {

    fun getEngagements(contentId: Int) = flow {
        emit(api.getEngagementContent(contentId))
    }

    fun getInteractiveEngagements(contentId: Int): Flow<ContentInteractive> = flow {
        val settings = api.getInteractiveFeatures(contentId)
        // A tab is built only for an enabled feature, by copying a template tab with the content
        // id and the screen text. If the title is null, the non-null assertion throws and the flow
        // fails.
        val sendVideoTab = if (settings.isSendVideoEnabled()) InteractiveTab.DUMMY_SEND_VIDEO.copy(
            contentId = contentId,
            name = settings.sendVideoFeature.secondScreenWidgetAppScreen?.title!!,
            description = settings.sendVideoFeature.secondScreenWidgetAppScreen.description
        ) else null
        val joinLiveTab = if (settings.isJoinLiveEnabled()) InteractiveTab.DUMMY_JOIN_LIVE.copy(
            contentId = contentId,
            name = settings.joinLiveFeature.secondScreenWidgetAppScreen?.title!!,
            description = settings.joinLiveFeature.secondScreenWidgetAppScreen.description
        ) else null
        // A disabled feature gives a null tab, but its raw feature settings are still passed
        // along.
        emit(ContentInteractive(sendVideo = sendVideoTab, joinLive = joinLiveTab, settings.sendVideoFeature, settings.joinLiveFeature))
    }

    // Failures while fetching the token are swallowed and the flow completes empty.
    fun getMelmeTixToken() = flow {
        val response = api.getMelmeTixProfile(mppSettings.getTokenHeaderMap())
        emit(response.data.token)
    }.catch {}

    /**
     * The wrapped Response is emitted, so HTTP error statuses reach the collector as values and do
     * not throw.
     */
    fun saveMelmeTixToken(token: String) = flow {
        emit(api.setMelmeTixProfile(mppSettings.getTokenHeaderMap(), token))
    }

    private companion object {

        /**
         * tokenHeader is a single header pair, so the map always holds exactly one entry.
         */
        private fun MPPSettings.getTokenHeaderMap(): Map<String, String> {
            return mapOf(tokenHeader)
        }

    }

}
