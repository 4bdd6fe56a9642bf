/*
 * Bridges a Retrofit settings call to a suspended coroutine by resuming the given continuation
 * with either the response body or a mapped error.
 */
package app.storyteller.settings

import com.torsano.domain.SettingsDto
import com.torsano.services.Error.InvalidAPIKeyError
import com.torsano.services.Error.JSONParseError
import com.torsano.services.Error.NetworkError
import com.torsano.services.Error.NetworkTimeoutError
import kotlin.coroutines.Continuation
import kotlinx.serialization.SerializationException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class SettingsCallback(private val continuation: Continuation<SettingsDto?>) : Callback<SettingsDto?> {

    override fun onFailure(call: Call<SettingsDto?>, t: Throwable) {
        continuation.resumeWith(
            Result.failure(
                if (t is SerializationException) JSONParseError(java.lang.Exception(t))
                else NetworkTimeoutError(java.lang.Exception(t))
            )
        )
    }

    override fun onResponse(call: Call<SettingsDto?>, response: Response<SettingsDto?>) {
        if (response.isSuccessful) {
            // A successful status with an empty body resumes with null, not an error.
            continuation.resumeWith(Result.success(response.body()))
        } else {
            continuation.resumeWith(
                Result.failure(
                    when (response.code()) {
                        // Both 401 and 404 are treated as an invalid API key; any other
                        // unsuccessful code becomes NetworkError.
                        401, 404 -> InvalidAPIKeyError(HttpException(response))
                        else -> NetworkError(HttpException(response))
                    }
                )
            )
        }
    }
}
