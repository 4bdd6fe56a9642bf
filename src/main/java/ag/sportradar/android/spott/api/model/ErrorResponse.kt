/*
 * Error body with an error and a message, either possibly null.
 */
package ag.sportradar.android.spott.api.model

data class ErrorResponse(
    val error: String?,
    val message: String?
)
