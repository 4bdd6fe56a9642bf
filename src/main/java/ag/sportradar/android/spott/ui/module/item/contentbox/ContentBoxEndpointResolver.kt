package ag.sportradar.android.spott.ui.module.item.contentbox

import androidx.fragment.app.Fragment

import kotlin.reflect.KClass

/**
 * Maps content endpoint strings to fragments. The class returned for an endpoint should match the
 * fragment's class, because existing fragments are looked up by class.
 */
abstract class ContentBoxEndpointResolver {

    /**
     * Resolves a Fragment class for the given endPoint
     *
     * @param endPoint describes what type of [Fragment] to be used
     * @return [KClass] of [Fragment] to be used for the given contentEndPoint
     */
    abstract fun getFragmentClassForEndPoint(endPoint: String): KClass<*>

    /**
     * Resolves a Fragment for the given endPoint
     *
     * @param endPoint describes what type of [Fragment] to be used
     * @return [Fragment] implementation defined by the endPoint param
     */
    abstract fun getFragmentForEndPoint(endPoint: String): Fragment

    /**
     * Endpoint fragments report whether content is available through a fragment result under these
     * keys.
     */
    companion object {
        /**
         * Request key for fragment result
         */
        const val REQUEST_CONTENT_MISSING = "request_content_endpoint_empty"

        /**
         * Fragment result extra with a [Boolean] value marking if the endpoint has content available
         */
        const val RESULT_CONTENT_AVAILABLE = "result_content_endpoint_available"
    }
}
