/*
 * Turns search content into a page of video lanes. Each video is classified as today, upcoming or
 * catch-up, the videos are grouped by that class, and each group becomes one MixedContent video
 * lane titled with the translation for its type. groupBy keeps first-occurrence order, so lanes
 * appear in the order their first video is met. Classes with no videos produce no lane. Null
 * content or null data yields an empty page.
 */
package com.rennotec.ui.search

import ag.sportradar.android.spott.isToday
import ag.sportradar.android.spott.api.model.MixedList
import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.api.model.ModulesPage
import ag.sportradar.android.spott.api.model.SearchContent
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.api.model.Video.DistributionType
import ag.sportradar.android.spott.api.model.Video.Status.Type.Announced
import ag.sportradar.android.spott.api.model.Video.Status.Type.Live
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.TranslationsManager.Companion.retrieveTranslations
import ag.sportradar.android.spott.ui.module.item.ModuleType
import com.rennotec.ui.search.SearchDataBinder.SearchModuleType.VIDEOS_CATCHUP
import com.rennotec.ui.search.SearchDataBinder.SearchModuleType.VIDEOS_TODAY
import com.rennotec.ui.search.SearchDataBinder.SearchModuleType.VIDEOS_UPCOMING
import javax.inject.Inject

class SearchDataBinder @Inject constructor(
    private val translationsManager: TranslationsManager
) {

    fun createSearchModules(content: SearchContent?): ModulesPage {
        return ModulesPage().apply {
            content
                ?.data
                .orEmpty()
                .groupBy {
                    // Trace: an Announced stream starting today goes to VIDEOS_TODAY. A Live
                    // stream whose start is not today goes to VIDEOS_UPCOMING. Anything that is
                    // not a stream, has a null distribution type, or has another or null status
                    // goes to VIDEOS_CATCHUP.
                    val type = it.distributionType
                    if (type?.type() == DistributionType.Type.STREAM) {
                        val status = it.status
                        if (status?.type() == Announced || status?.type() == Live) {
                            if (it.startTime.isToday) {
                                VIDEOS_TODAY
                            } else {
                                VIDEOS_UPCOMING
                            }
                        } else {
                            VIDEOS_CATCHUP
                        }
                    } else {
                        VIDEOS_CATCHUP
                    }
                }
                .map { (key, videos) -> createModuleFromVideos(key, videos) }
                .let { addAll(it) }
        }
    }


    /**
     * Every lane uses the VideoLane id and key, an empty string and null in the other slots. Its
     * title comes from the translation looked up by the type's key, and the group's videos are
     * copied into a new MixedList.
     */
    private fun createModuleFromVideos(type: SearchModuleType, videos: List<Video>): Module.MixedContent =
        Module.MixedContent(
            ModuleType.VideoLane.id,
            ModuleType.VideoLane.key,
            "",
            translationsManager.retrieveTranslations(type.key),
            null,
            MixedList().apply { addAll(videos) },
            null
        )

    /**
     * Each key is a translation key used for the lane header of that group.
     */
    enum class SearchModuleType(val key: String) {

        VIDEOS_TODAY("mobile_app_app_search_lane_header_live_today"),
        VIDEOS_UPCOMING("mobile_app_app_search_lane_header_upcoming"),
        VIDEOS_CATCHUP("mobile_app_app_search_lane_header_catchup")
    }

}
