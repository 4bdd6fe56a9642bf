/*
 * Access-check result that holds a single access_granted flag.
 */
package ag.sportradar.android.spott.api.model

data class CheckAccessResponse(
    val access_granted: Boolean
)
