/*
 * Search result wrapper whose data list of videos may be null.
 */
package ag.sportradar.android.spott.api.model

data class SearchContent(
    val data: List<Video>?
)
