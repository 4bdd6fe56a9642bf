package ag.sportradar.spott.mpp.api.error

import com.google.gson.Gson

import okhttp3.Interceptor
import okhttp3.Response

class MPPErrorInterceptor : Interceptor {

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
     * both empty. The body is read from a copy, so it stays readable when the response passes on.
     */
    private fun throwError(response: Response) {
        response.body?.let {
            try {
                // Parsed into a plain holder: reflection into Throwable's own fields fails on
                // newer JVMs.
                val errorResponse = Gson().fromJson(response.peekBody(Long.MAX_VALUE).charStream(), ErrorBody::class.java)
                if (!errorResponse.errors.isNullOrEmpty() || !errorResponse.message.isNullOrEmpty()) {
                    response.close()
                    throw MPPError(errorResponse.message, errorResponse.errors)
                }
            } catch (e: Exception) {
                // Rethrown because the catch-all would otherwise swallow the parsed error.
                if (e is MPPError) throw e
                e.printStackTrace()
            }
        }
    }

    private class ErrorBody(val message: String?, val errors: Map<String, List<String>>?)
}
