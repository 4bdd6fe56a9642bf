/*
 * Maps a navigation id to the Page that should be shown.
 */
package ag.sportradar.android.spott.util

interface PageDelegate {
    fun resolvePage(id: Int): Page
}
