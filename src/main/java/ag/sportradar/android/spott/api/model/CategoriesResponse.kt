/*
 * Response wrapper whose data list of categories may be null.
 */
package ag.sportradar.android.spott.api.model

data class CategoriesResponse(
    val data: List<Category>?
)
