/*
 * Product group model with an integer id and a title.
 */
package ag.sportradar.android.spott.api.model

data class ProductGroup(
    val id: Int,
    val title: String
)
