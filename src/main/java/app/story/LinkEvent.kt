/*
 * Link UI events: Show carries the text, Dismiss hides it.
 */
package app.story

sealed class LinkEvent {
    data class Show(val linkText: String) : LinkEvent()
    object Dismiss : LinkEvent()
}
