/*
 * Parcelable category record whose companion maps a category's id to an array of other ids.
 */
package ag.sportradar.android.spott.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    val id: Int,
    val title: Translations<String>,
    val image: String,
    val url: String
) : Parcelable {

    companion object {
        /**
         * Several category ids share one result array. Any id not listed throws
         * IllegalArgumentException, whose message includes the English title.
         */
        val categoryIds = { category: Category ->
            when (category.id) {
                2855, 4136, 8169 -> arrayOf(6852)
                2858, 4166, 8173 -> arrayOf(6861)

                2859, 3381, 8183 -> arrayOf(6870, 7744, 8759, 13972)
                2862, 4193, 8199 -> arrayOf(6993)
                3733, 4171, 8189 -> arrayOf(11276, 11294, 14292)

                else -> throw IllegalArgumentException("No matching category found for id=${category.id} name=${category.title["en"]}")
            }
        }
    }
}
