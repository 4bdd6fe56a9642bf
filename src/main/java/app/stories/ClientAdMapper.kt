/*
 * Function object given to the client story service as its result handler. When called with the
 * client's ads, it converts each one into an AdDto and resumes the suspended ad fetch with that
 * list. The list keeps its length and order, so null entries still fill a slot.
 */
package app.stories

import com.torsano.domain.AdDto
import com.torsano.domain.ClientAd
import com.torsano.domain.PageType
import com.torsano.domain.SwipeUpType
import com.torsano.domain.TrackingPixel
import kotlin.coroutines.Continuation
import kotlin.random.Random

class ClientAdMapper(
    private val continuation: Continuation<List<AdDto>>,
) : (List<ClientAd?>) -> Unit {
    override fun invoke(clientAdList: List<ClientAd?>) {
        // Each ad gets an internal id built from a random Long, such as internalClientAdId-42. The
        // client's own id is passed last. The swipe-up UI flag is true only when swipe-up text
        // exists.
        continuation.resumeWith(Result.success(clientAdList.map {
              // A missing client ad becomes the empty ad
              if (it == null) AdDto.placeholder else AdDto(
                  "internalClientAdId-${Random.nextLong()}",
                  it.advertiserName ?: "",
                  it.type,
                  it.swipeUp?.urlOrStoreId ?: "",
                  it.swipeUp?.text,
                  it.duration,
                  when(it.type){
                      // The media URL is the image for IMAGE pages and the video for VIDEO pages.
                      // Any other type, or a missing value, gives an empty string.
                      PageType.IMAGE -> it.image
                      PageType.VIDEO -> it.video
                      else -> ""
                  } ?: "",
                  "",
                  it.trackingPixels.map{ TrackingPixel(it)},
                  it.swipeUp?.type ?: SwipeUpType.WEB,
                  it.swipeUp?.urlOrStoreId ?: "",
                  it.playcardUrl ?: "",
                  it.swipeUp?.text != null,
                  it.id

              )
        }))
    }
}
