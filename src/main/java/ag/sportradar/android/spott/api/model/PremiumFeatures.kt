/*
 * A list of features, each a name with its access_granted flag.
 */
package ag.sportradar.android.spott.api.model

data class PremiumFeatures(
    val data: List<Feature>
) {
    data class Feature(
        val name: String,
        val access_granted: Boolean
    )
}
