/*
 * Retrofit callback that resumes a suspended story fetch with the response body, or fails it when
 * the request or its status fails.
 */
package app.stories

import com.torsano.domain.StoryDto
import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class StoriesCallback(
    private val continuation: Continuation<List<StoryDto>>,
) : Callback<List<StoryDto>> {

    override fun onFailure(call: Call<List<StoryDto>>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<List<StoryDto>>, response: Response<List<StoryDto>>) {
        if (response.isSuccessful) {
            // A missing body is passed on as null
            (continuation as Continuation<List<StoryDto>?>).resumeWith(Result.success(response.body()))
        } else {
            // An unsuccessful status becomes an HttpException, which is thrown where fetchStories
            // is suspended.
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }
}
