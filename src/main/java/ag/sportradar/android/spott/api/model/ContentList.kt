/*
 * Wraps a plain list of videos under one data field, without paging.
 */
package ag.sportradar.android.spott.api.model

data class ContentList(
    val data: List<Video>
)
