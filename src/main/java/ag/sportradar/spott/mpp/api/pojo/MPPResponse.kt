/*
 * Generic envelope holding a nullable typed data payload and an optional message.
 */
package ag.sportradar.spott.mpp.api.pojo

abstract class MPPResponse<T> {
    var data: T? = null
        private set
    var message: String? = null
        private set
}
