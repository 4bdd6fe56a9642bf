/*
 * Retrofit callback that resumes a suspended poll fetch with the response body on success.
 * Otherwise it fails the fetch with the error.
 */
package app.stories

import com.torsano.domain.PollDto
import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class PollsCallback(
    private val continuation: Continuation<List<PollDto>>,
) : Callback<List<PollDto>> {

    override fun onFailure(call: Call<List<PollDto>>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<List<PollDto>>, response: Response<List<PollDto>>) {
        if (response.isSuccessful) {
            // A missing body is passed on as null
            (continuation as Continuation<List<PollDto>?>).resumeWith(Result.success(response.body()))
        } else {
            // A non-2xx status fails the coroutine with an HttpException built from the response,
            // so the caller can read the status code.
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }
}
