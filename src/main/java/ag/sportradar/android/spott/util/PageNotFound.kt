/*
 * Single Page value returned when no page matches an id.
 */
package ag.sportradar.android.spott.util

object PageNotFound : Page()
