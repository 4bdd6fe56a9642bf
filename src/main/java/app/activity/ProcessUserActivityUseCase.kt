/*
 * Turns a UI event into a UserActivity, enriches it with user, session and page data, then fans it
 * out to the client and the recording queues. processUserActivity runs a fixed order: remap ad
 * event types and attach the externalId, add per-type fields, notify the delegate, strip the view,
 * record a matching tracking pixel for ad events, and queue the activity for the API. The other
 * use cases act as holders whose services are reached directly. trackEvent is the entry point that
 * builds the activity first.
 */
package app.activity

import android.util.Log
import android.view.View
import app.poll.PageUtils
import com.torsano.domain.TrackingActivity
import com.torsano.domain.UserActivity
import kotlin.random.Random

class ProcessUserActivityUseCase(
  private val createUserActivityUseCase: CreateUserActivityUseCase,
  private val mapUserActivityUseCase: MapUserActivityUseCase,
  private val addRequiredDataToUserActivityUseCase: AddRequiredDataToUserActivityUseCase,
  private val sendToClientUseCase: SendToClientUseCase,
  private val recordTrackingActivityUseCase: RecordTrackingActivityUseCase,
  private val recordActivityUseCase: RecordActivityUseCase,
) {
  fun processUserActivity(pageId: String?, activity: UserActivity) {
    var finalActivity = activity
    val userId = mapUserActivityUseCase.prefsService.user?.externalId

    // Ad activities have their story event type converted to the ad equivalent before the
    // type-specific step. The when below therefore matches the converted type.
    finalActivity = finalActivity.copy(
      type = if (activity.isAdActivity()) UserActivity.EventType.storyToAdEventType(finalActivity.type) else activity.type,
      externalId = userId,
    )

    // add the data each event type requires
    finalActivity = when (finalActivity.type) {
      // Dismissal events record the session's page count and total duration, both as strings.
      UserActivity.EventType.DISMISSED_AD, UserActivity.EventType.DISMISSED_STORY -> {
        val interactionService = addRequiredDataToUserActivityUseCase.interactionService
        val totalDuration = interactionService.getSession().totalDuration
        val pageCount = interactionService.getSession().pageCount
        finalActivity.copy(
          pagesViewed = pageCount.toString(),
          durationViewed = totalDuration.toString(),
        )
      }
      // Opened pages get session counts plus the swipe-up details of the page matching pageId. If
      // no page matches, the swipe-up fields stay null.
      UserActivity.EventType.OPENED_PAGE -> {
        val interactionService = addRequiredDataToUserActivityUseCase.interactionService
        val totalDuration = interactionService.getSession().totalDuration
        val pageCount = interactionService.getSession().pageCount
        val page = PageUtils.findPage(
          addRequiredDataToUserActivityUseCase.getStoriesAndAdsWithStatusUseCase.getStoriesAndAdsWithStatus(),
          pageId,
        )
        finalActivity.copy(
          pagesViewed = pageCount.toString(),
          durationViewed = totalDuration.toString(),
          pageHasSwipeUp = page?.showSwipeUpUi,
          pageSwipeUpText = page?.swipeUpText,
          pageSwipeUpUrl = page?.swipeUpUrl,
        )
      }
      // Categories come from the first story whose pageIds contain pageId.
      UserActivity.EventType.OPENED_STORY -> {
        val story = addRequiredDataToUserActivityUseCase.getStoriesAndAdsWithStatusUseCase.getStoriesAndAdsWithStatus()
          .firstOrNull { it.pageIds.contains(pageId) }
        // empty category lists are not sent
        finalActivity.copy(categories = story?.categoryNames?.takeIf { it.isNotEmpty() })
      }
      else -> finalActivity
    }

    // Only types flagged sendToClient reach the delegate. OPENED_AD is the only type sent with its
    // view, and every other type is sent with view set to null.
    if (finalActivity.type.sendToClient) {
      val delegate = sendToClientUseCase.delegate
      delegate.onUserActivity(
        if (finalActivity.type == UserActivity.EventType.OPENED_AD) finalActivity else finalActivity.copy(view = null)
      )
      // Types selected by shouldTriggerFinishedAd also emit a separate FINISHED_AD event right
      // after, without the view.
      if (UserActivity.EventType.shouldTriggerFinishedAd(finalActivity.type)) {
        delegate.onUserActivity(finalActivity.copy(type = UserActivity.EventType.FINISHED_AD, view = null))
      }
    }

    // drop the ad view before recording
    finalActivity = finalActivity.copy(view = null)

    // For ad activities, the first tracking pixel whose eventType equals the final type is
    // recorded as a TrackingActivity with a random id.
    if (finalActivity.isAdActivity()) {
      val page = PageUtils.findPage(
        recordTrackingActivityUseCase.getStoriesAndAdsWithStatusUseCase.getStoriesAndAdsWithStatus(),
        pageId,
      )
      if (page != null) {
        val pixel = page.trackingPixels.firstOrNull { it.eventType == finalActivity.type }
        if (pixel != null) {
          val trackingActivity = TrackingActivity(finalActivity.type, finalActivity.externalId, pixel.url, Random.nextLong())
          Log.d("DEBUG", "TrackingActivity triggering tracking pixel activity: $finalActivity")
          recordTrackingActivityUseCase.interactionService.addActivity(trackingActivity)
          // The job is enqueued here only when the API step below will not enqueue one for this
          // activity.
          if (!finalActivity.type.sendToApi) {
            recordTrackingActivityUseCase.jobService.enqueue(append = true)
          }
        }
      }
    }

    // Types flagged sendToApi are stored with the view already stripped, and a job is enqueued
    // with append = true.
    if (finalActivity.type.sendToApi) {
      Log.d("DEBUG", "TrackingActivity sending activity to API: $finalActivity")
      recordActivityUseCase.interactionService.addActivity(finalActivity)
      recordActivityUseCase.jobService.enqueue(append = true)
    }
  }

  /**
   * Builds the activity from the raw extras, then processes it with the same pageId. Every extra
   * defaults to null.
   */
  fun trackEvent(
    eventType: UserActivity.EventType,
    pageId: String? = null,
    extraText1: String? = null,
    extraText2: String? = null,
    extraText3: String? = null,
    extraBoolean1: Boolean? = null,
    extraDouble1: Long? = null,
    view: View? = null,
  ) {
    val activity = createUserActivityUseCase.createActivity(pageId, eventType, extraText1, extraText2, extraText3, extraBoolean1, extraDouble1, view)

    processUserActivity(pageId, activity)
  }
}
