/*
 * Adds device category and language query parameters to every outgoing OkHttp request that lacks
 * them. It rebuilds the URL through Android's Uri and passes the rewritten request down the chain.
 */
package ag.sportradar.android.spott.api.interceptor

import android.net.Uri
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class UrlParamsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = chain.request().newBuilder()
        val uri = Uri.parse(request.url.toString())
        val uriBuilder = uri.buildUpon()

        /* parse pre-existing url params and add required params */
        if (uri.getQueryParameter(DEVICE_CATEGORY_PARAM_KEY) == null) {
            uriBuilder.appendQueryParameter(
                DEVICE_CATEGORY_PARAM_KEY,
                DEVICE_CATEGORY_PARAM_VALUE_MOBILE
            )
        }

        if (uri.getQueryParameter(LANGUAGE_PARAM_KEY) == null) {
            uriBuilder.appendQueryParameter(
                LANGUAGE_PARAM_KEY,
                Locale.getDefault().language
            )
        }

        val newUrl = uriBuilder.build().toString()

        requestBuilder.url(newUrl)
        return chain.proceed(requestBuilder.build())
    }

    companion object {
        private const val DEVICE_CATEGORY_PARAM_KEY = "device_category_id"
        private const val LANGUAGE_PARAM_KEY = "language"
        private const val DEVICE_CATEGORY_PARAM_VALUE_MOBILE = "2"
    }
}
