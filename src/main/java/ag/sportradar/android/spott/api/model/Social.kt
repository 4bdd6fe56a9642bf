/*
 * Holds one social link entry: a name, icon and url, all non-null.
 */
package ag.sportradar.android.spott.api.model

data class Social(
    val name: String,
    val icon: String,
    val url: String
)
