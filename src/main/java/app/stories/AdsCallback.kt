/*
 * Retrofit callback that resumes a suspended ad fetch with the ads from a successful response, or
 * fails it with an error.
 */
package app.stories

import com.torsano.domain.AdDto
import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class AdsCallback(
    private val continuation: Continuation<List<AdDto>>,
) : Callback<List<AdDto>> {

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<List<AdDto>>, response: Response<List<AdDto>>) {
        if (response.isSuccessful) {
            val ads = response.body()?.map {
                // Each ad is rebuilt from its fields one by one, and its id is passed again as the
                // last argument.
                AdDto(it.id, it.title, it.type, it.swipeUpUrl, it.swipeUpText, it.duration, it.url, it.profilePictureUrl, it.trackingPixels, it.swipeUpType, it.playStoreBundleId, it.playcardUrl,
                    it.showSwipeUpUi, it.id )
            }
            // A missing body is passed on as null
            (continuation as Continuation<List<AdDto>?>).resumeWith(Result.success(ads))
        } else {
            // A non-2xx status fails the coroutine with an HttpException that carries the
            // response.
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    override fun onFailure(call: Call<List<AdDto>>, t: Throwable) {
        // Transport failures are rethrown unchanged where the fetch is awaited.
        continuation.resumeWith(Result.failure(t))
    }

}
