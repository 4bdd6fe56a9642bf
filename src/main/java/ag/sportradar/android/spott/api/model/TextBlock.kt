/*
 * Translated description, logo flag, optional image and links. Each Link pairs an optional image
 * with a link.
 */
package ag.sportradar.android.spott.api.model

data class TextBlock(
    val description: Translations<String>,
    val show_logo: Boolean,
    val image: String?,
    val links: List<Link>
) {
    data class Link(
        val image: String?,
        val link: String
    )
}
