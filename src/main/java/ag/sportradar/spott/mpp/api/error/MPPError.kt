package ag.sportradar.spott.mpp.api.error

import java.io.IOException

/**
 * Extends IOException so it can be thrown out of an OkHttp interceptor, which fills message and
 * errors.
 */
class MPPError(override val message: String?, val errors: Map<String, List<String>>?) : IOException(message) {

    override fun toString(): String {
        return super.toString() + "\nErrors: $errors"
    }
}
