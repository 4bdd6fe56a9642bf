package ag.sportradar.android.spott.api.model

data class NavItem(
    val id: Int,
    val icon: String? = null,
    val menu_icon: String? = null,
    val title: Translations<String>? = null,
    val target: Target? = null
) {
    companion object {
        /**
         * Uses id 0 and no target, so hasBadge() is false for it.
         */
        val NAV_HOME = NavItem(0)
    }

    /**
     * Returns `true` if the item's target is the OTT schedule.
     */
    fun hasBadge(): Boolean = target?.type == TargetType.OTTSchedule
}
