package ag.sportradar.android.spott.api.model

/**
 * Points at a NavItem by its id; side navigation entries may hold child references.
 */
data class NavReferenceItem(
    val nav_id: Int,
    val children: List<NavReferenceItem>?
)
