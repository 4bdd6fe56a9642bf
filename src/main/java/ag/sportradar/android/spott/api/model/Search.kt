/*
 * Holds search settings that carry only an optional template string.
 */
package ag.sportradar.android.spott.api.model

data class Search(
    val template: String?
)
