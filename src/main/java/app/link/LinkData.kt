/*
 * Immutable snapshot of a link's URL, color and loading progress.
 */
package app.link

import androidx.annotation.ColorInt

data class LinkData(val url: String, @ColorInt val primaryColor: Int, val loadingProgress: Int)
