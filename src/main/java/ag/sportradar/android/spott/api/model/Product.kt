/*
 * Holds one product offer for display: optional texts, a recommended flag, benefit lines, portal
 * ids, and an Id pairing provider and google identifiers.
 */
package ag.sportradar.android.spott.api.model

data class Product(
    val group_id: Int?,
    val recommended: Boolean,
    val icon: String?,
    val title: String?,
    val choose_button: String?,
    val price_period: String?,
    val price_description: String?,
    val benefits: List<String>,
    val id: Id,
    val portal_ids: List<Int>?
) {
    data class Id(
        val provider: String,
        val google: String
    )
}
