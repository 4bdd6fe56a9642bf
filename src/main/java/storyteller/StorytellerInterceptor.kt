/*
 * Rewrites requests bound for Storyteller hosts and passes all other requests through unchanged.
 * For a matching host it can swap the scheme and host, appends client and key query parameters,
 * and replaces the User-Agent header. Exceptions on either path go to buildErrorResponse instead
 * of propagating.
 */
package storyteller

import android.os.Build
import android.util.Log
import com.torsano.domain.Environment
import app.di.storiesBaseUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import app.reading.PrefsService

/**
 * Adds the client parameters, the API key and the user agent to Storyteller API requests.
 * A request that fails with an exception is answered with a 408 response.
 */
class StorytellerInterceptor(
    private val preferenceService: PrefsService
) : Interceptor {
    /**
     * The key is kept once a non-null value is read; while the preference is null, it is re-read
     * on every request.
     */
    var apiKey: String? = null
    var hostSuffix: String? = null
    override fun intercept(chain: Interceptor.Chain): Response {
        if (apiKey == null) {
            // the API key is read only once
            apiKey = preferenceService.apiKey
        }

        val originalRequest: Request = chain.request()

        val requestHost = originalRequest.url.host
        // A request counts as Storyteller traffic if its host contains the public API host or
        // equals the host of the configured stories base URL.
        if (!requestHost.contains("api.usestoryteller.com") && requestHost != storiesBaseUrl(preferenceService).toHttpUrl().host) {
            return try {
                chain.proceed(originalRequest)
            } catch(e: Exception) {
                buildErrorResponse(originalRequest, e)
            }
        }

        val newUrl = originalRequest.url.newBuilder().apply {
            // For a non-production environment with subdomain S and suffix H, the host becomes
            // S.H; in production it is just H.
            hostSuffix?.let {
                scheme("https")
                host(
                    // the saved environment, else the default one; non-production ones prefix the host
                    preferenceService.environment.let { environment ->
                        if (environment != Environment.PRODUCTION) {
                            "${environment.subdomain}.$it"
                        } else {
                            it
                        }
                    }
                )
            }

            addQueryParameter("ClientPlatform", "Android")
            addQueryParameter("ClientVersion", "4.5.7")

            // A null or blank key only logs a warning, and the request is still sent without the
            // key parameter.
            apiKey.run {
                if (this.isNullOrBlank()) Log.w("DEBUG", "API KEY is empty") else
                    addQueryParameter("x-storyteller-api-key", this)
            }
        }.build()


        val request = originalRequest.newBuilder()
            .url(newUrl)
            .header(
                "User-Agent",
                "Storyteller-SDK-Android/4.5.7 (Android version: ${Build.VERSION.SDK_INT})"
            )
            .build()

        return try {
            chain.proceed(request)
        } catch(e: Exception) {
            // The error response refers to the original request, so its URL lacks the added
            // parameters.
            buildErrorResponse(originalRequest, e)
        }
    }

    /**
     * Puts the exception class and message into the status message and uses an empty body with no
     * media type.
     */
    fun buildErrorResponse(request: Request, e: Exception): Response {
        return Response.Builder()
            .message("${e.javaClass.name} msg=${e.message}")
            .protocol(Protocol.HTTP_2)
            .request(request)
            .body(ResponseBody.create("".toMediaTypeOrNull(), ""))
            .code(408)
            .build()
    }

    companion object
}
