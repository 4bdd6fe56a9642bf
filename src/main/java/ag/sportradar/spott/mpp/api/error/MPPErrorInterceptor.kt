package ag.sportradar.spott.mpp.api.error

import com.google.gson.Gson

import okhttp3.Interceptor
import okhttp3.Response

internal class MPPErrorInterceptor : Interceptor {

    /**
     * Only status 400 and above is inspected; other responses pass through unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code >= 400) {
            throwError(response)
        }
        return response
    }

    /**
     * Returns normally when there is no body, the body fails to parse, or message and errors are
     * both empty.
     */
    private fun throwError(response: Response) {
        response.body?.let {
            try {
                val errorResponse = Gson().fromJson(it.charStream(), MPPError::class.java)
                if (!errorResponse.errors.isNullOrEmpty() || !errorResponse.message.isNullOrEmpty()) {
                    throw errorResponse
                }
            } catch (e: Exception) {
                // Rethrown because the catch-all would otherwise swallow the parsed error.
                if (e is MPPError) throw e
                e.printStackTrace()
            }
        }
    }
}
