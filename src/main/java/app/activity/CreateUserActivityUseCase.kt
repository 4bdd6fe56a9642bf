/*
 * Builds a UserActivity from a page id and raw extras by finding the story or ad that contains the
 * page and splitting the ids by whether it is an ad.
 */
package app.activity

import android.view.View
import app.stories2.GetStoriesAndAds
import com.torsano.domain.UserActivity

class CreateUserActivityUseCase(private val getStoriesAndAdsUseCase: GetStoriesAndAds) {
  fun createActivity(
    pageId: String?,
    eventType: UserActivity.EventType,
    extraText1: String?,
    extraText2: String?,
    extraText3: String?,
    extraBoolean1: Boolean?,
    extraDouble1: Long?,
    view: View?,
  ): UserActivity {
    // The first story or ad whose pageIds include pageId wins. With no match, story is null and
    // isAd is false, so the result is a story event whose storyId is null and whose pageId is the
    // input.
    val story = getStoriesAndAdsUseCase.getStoriesAndAds().firstOrNull { it.pageIds.contains(pageId) }
    val isAd = story?.isAd ?: false

    val storyAdId = if (isAd) story?.adId else story?.id
    // For an ad, both ids resolve to adId. Otherwise storyId becomes story.id and the activity's
    // pageId is the input pageId.
    val activityStoryId = if (isAd) story?.adId else pageId

    // Ad events carry only adId and the view. Story events carry storyId and pageId and never the
    // view.
    return UserActivity(
      type = eventType,
      storyId = if (!isAd) storyAdId else null,
      pageId = if (!isAd) activityStoryId else null,
      adId = if (isAd) storyAdId else null,
      openedReason = extraText1,
      closedReason = extraText2,
      shareMethod = extraText3,
      isFirstBuffering = extraBoolean1,
      bufferingDuration = extraDouble1,
      view = if (isAd) view else null,
    )
  }
}
