package ag.sportradar.android.spott.api.model

/**
 * A block of the side navigation: an optional title and references to navigation items.
 */
data class NavBlockItem(
    val block_title: Translations<String>?,
    val children: List<NavReferenceItem>?
)
