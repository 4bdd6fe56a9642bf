/*
 * Navigation requests; StartPager opens the pager at a given story.
 */
package app.start

sealed class NavigationEvent {
    data class StartPager(val startStoryId: String) : NavigationEvent()
}
