package com.torsano.domain

import android.view.View
import identity.Identifiable
import kotlin.random.Random
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UserActivity(
    @SerialName("activityItemType") val type: UserActivity.EventType,
    val externalId: String? = null,
    val storyId: String? = null,
    val pageId: String? = null,
    val adId: String? = null,
    val pollAnswerId: String? = null,
    @SerialName("isInitialBuffering") val isFirstBuffering: Boolean? = null,
    val bufferingDuration: Long? = null,
    @Transient override val id: Long = Random.nextLong(),
    @Transient val openedReason: String? = null,
    @Transient val closedReason: String? = null,
    @Transient val shareMethod: String? = null,
    @Transient val pagesViewed: String? = null,
    @Transient val durationViewed: String? = null,
    @Transient val pageHasSwipeUp: Boolean? = null,
    @Transient val pageSwipeUpText: String? = null,
    @Transient val pageSwipeUpUrl: String? = null,
    @Transient val view: View? = null,
    @Transient val categories: List<String>? = null
) : Identifiable {
    /**
     * Decided by adId alone, whatever the event type.
     */
    fun isAdActivity(): Boolean = adId != null

    @Serializable
    enum class EventType(
        val serializedValue: String,
        val sendToApi: Boolean,
        val sendToClient: Boolean
    ) {

        /**
         * Kept first so that the lookup by "" lands here.
         */
        @SerialName("") UNKNOWN("", sendToApi = false, sendToClient = false),
        @SerialName("unsupported") UNSUPPORTED("unsupported", sendToApi = false, sendToClient = false),
        /** (Stories) User opens a Story */
        @SerialName("openedStory") OPENED_STORY("openedStory", sendToApi = true, sendToClient = true),
        /** (Stories) User dismisses a Story */
        @SerialName("dismissedStory") DISMISSED_STORY("dismissedStory", sendToApi = true, sendToClient = true),
        /** (Stories) User skips to the next Story */
        @SerialName("skippedStory") SKIPPED_STORY("skippedStory", sendToApi = true, sendToClient = true),
        /** (Stories) User skips to the next Page */
        @SerialName("skippedPage") SKIPPED_PAGE("skippedPage", sendToApi = true, sendToClient = true),
        /** (Stories) User finishes a Page */
        @SerialName("completedPage") COMPLETED_PAGE("completedPage", sendToApi = true, sendToClient = true),
        /** (Stories) User finishes a Story */
        @SerialName("completedStory") COMPLETED_STORY("completedStory", sendToApi = true, sendToClient = true),
        /** (Stories) User swipes up on a Page */
        @SerialName("swipedUpOnPage") SWIPED_UP("swipedUpOnPage", sendToApi = true, sendToClient = true),
        /** (Stories) User opens a Page */
        @SerialName("openedPage") OPENED_PAGE("openedPage", sendToApi = true, sendToClient = true),
        /** (Stories) User tapped a share button */
        @SerialName("shareButtonTapped") SHARE_TAPPED("shareButtonTapped", sendToApi = true, sendToClient = true),
        /** (Stories) User successfully shared via a share button */
        @SerialName("shareSuccess") SHARE_SUCCESS("shareSuccess", sendToApi = true, sendToClient = true),
        /** (Stories) User goes back to the previous Page */
        @SerialName("previousPage") PREVIOUS_PAGE("previousPage", sendToApi = true, sendToClient = true),
        /** (Stories) User goes back to the previous Story */
        @SerialName("previousStory") PREVIOUS_STORY("previousStory", sendToApi = true, sendToClient = true),
        /** (Video) Video is ready to play */
        @SerialName("readyToPlay") VIDEO_READY("readyToPlay", sendToApi = true, sendToClient = true),
        /** (Video) Video started playing */
        @SerialName("mediaStarted") VIDEO_STARTED("mediaStarted", sendToApi = true, sendToClient = true),
        /** (Video) Video started buffering */
        @SerialName("bufferingStarted") VIDEO_BUFFERING("bufferingStarted", sendToApi = true, sendToClient = true),
        /** (Video) Video finished buffering */
        @SerialName("bufferingEnded") VIDEO_BUFFERING_END("bufferingEnded", sendToApi = true, sendToClient = true),

        /** (Ads) User opens an Ad */
        @SerialName("openedAd") OPENED_AD("openedAd", sendToApi = true, sendToClient = true),

        /** (Ads) User dismisses an Ad */
        @SerialName("dismissedAd") DISMISSED_AD("dismissedAd", sendToApi = true, sendToClient = true),
        /** (Ads) User skips an Ad */
        @SerialName("skippedAd") SKIPPED_AD("skippedAd", sendToApi = true, sendToClient = true),
        /** (Ads) User swipes up on an Ad */
        @SerialName("swipedUpOnAd") SWIPED_UP_AD("swipedUpOnAd", sendToApi = true, sendToClient = true),
        /** (Ads) User goes back from an Ad */
        @SerialName("previousAd") PREVIOUS_AD("previousAd", sendToApi = true, sendToClient = true),

        /** (Ads) User pauses an Ad page */
        @SerialName("pausedAdPage") PAUSED_AD_PAGE("pausedAdPage", sendToApi = true, sendToClient = true),
        /** (Ads) User resumes an Ad page */
        @SerialName("resumedAdPage") RESUMED_AD_PAGE("resumedAdPage", sendToApi = true, sendToClient = true),

        OPENED_AD_PAGE("", sendToApi = false, sendToClient = false),
        SKIPPED_AD_PAGE("", sendToApi = false, sendToClient = false),
        PREVIOUS_AD_PAGE("", sendToApi = false, sendToClient = false),
        /** (Ads) Start of a nested ad page */
        AD_PAGE_START("viewedAdPageStart", sendToApi = false, sendToClient = false),
        /** (Ads) 1/4 progress marker of nested ad page */
        AD_PAGE_FIRST_QUARTER("viewedAdPageFirstQuartile", sendToApi = false, sendToClient = true),
        /** (Ads) ~1/2 progress marker of nested ad page */
        AD_PAGE_MID("viewedAdPageMidpoint", sendToApi = false, sendToClient = true),
        /** (Ads) ~3/4 progress marker of nested ad page */
        AD_PAGE_THIRD("viewedAdPageThirdQuartile", sendToApi = false, sendToClient = true),
        /** (Ads) ~4/4 progress and completion of nested ad page, leading to pseudo-FINISHED_AD of ad */
        AD_PAGE_COMPLETE("viewedAdPageComplete", sendToApi = false, sendToClient = true),
        /** (Ads) The ad has finished */
        FINISHED_AD("finishedAd", sendToApi = false, sendToClient = true),

        /** (Polls) User votes in a poll */
        @SerialName("votedPoll") VOTED_POLL("votedPoll", sendToApi = true, sendToClient = true),
        /**
         * The semicolon ends the entry list and is required before the companion object.
         */
        ;

        companion object {

            /**
             * Adding an ad type without listing it here makes isAdEvent false for it, and the
             * mapping to ad events turns it into UNKNOWN. FINISHED_AD is not listed.
             */
            private val AD_EVENTS: List<EventType> = listOf(
                OPENED_AD, DISMISSED_AD, SKIPPED_AD, SWIPED_UP_AD, PREVIOUS_AD,
                SKIPPED_AD_PAGE, PREVIOUS_AD_PAGE, OPENED_AD_PAGE, PAUSED_AD_PAGE, RESUMED_AD_PAGE,
                AD_PAGE_START, AD_PAGE_FIRST_QUARTER, AD_PAGE_MID, AD_PAGE_THIRD, AD_PAGE_COMPLETE
            )

            /** Events that should trigger a finished ad */
            private val FINISHED_AD_EVENTS: List<EventType> = listOf(
                DISMISSED_AD, SKIPPED_AD, AD_PAGE_COMPLETE, PREVIOUS_AD
            )

            /**
             * Returns the first entry whose serializedValue matches, or null if none does.
             * Declaration order decides ties, so "" always resolves to UNKNOWN and never to the
             * ad-page entries declared later with the same value.
             */
            operator fun invoke(findValue: String): EventType? = entries.firstOrNull {
                it.serializedValue == findValue
            }

            fun isAdEvent(type: EventType): Boolean = type in AD_EVENTS

            fun shouldTriggerFinishedAd(type: EventType): Boolean = type in FINISHED_AD_EVENTS

            /**
             * Maps a story or page event to its ad counterpart. Ad events pass through unchanged,
             * and anything else becomes UNKNOWN; for example COMPLETED_STORY and FINISHED_AD both
             * become UNKNOWN. COMPLETED_PAGE becomes AD_PAGE_COMPLETE, which also triggers a
             * finished ad.
             */
            fun storyToAdEventType(type: EventType): EventType = when (type) {
                OPENED_STORY -> OPENED_AD
                DISMISSED_STORY -> DISMISSED_AD
                SKIPPED_STORY -> SKIPPED_AD
                PREVIOUS_STORY -> PREVIOUS_AD
                SKIPPED_PAGE -> SKIPPED_AD_PAGE
                PREVIOUS_PAGE -> PREVIOUS_AD_PAGE
                OPENED_PAGE -> OPENED_AD_PAGE
                COMPLETED_PAGE -> AD_PAGE_COMPLETE
                SWIPED_UP -> SWIPED_UP_AD
                else -> if (isAdEvent(type)) type else UNKNOWN
            }
        }
    }
}
