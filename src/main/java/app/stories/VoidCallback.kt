/*
 * Retrofit callback for calls that return no body. Success resumes the coroutine with null, and
 * any error fails it.
 */
package app.stories

import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class VoidCallback(
    private val continuation: Continuation<Void?>,
) : Callback<Void> {

    override fun onFailure(call: Call<Void>, t: Throwable) {
        // The transport error is wrapped in a new Exception, so callers receive it as the cause
        // and not directly.
        continuation.resumeWith(Result.failure(Exception(t)))
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (response.isSuccessful) {
            continuation.resumeWith(Result.success(null))
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }
}
