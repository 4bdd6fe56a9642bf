/*
 * Wrapper around one Video in its non-null data field.
 */
package ag.sportradar.android.spott.api.model

data class SingleContent(
    val data: Video
)
