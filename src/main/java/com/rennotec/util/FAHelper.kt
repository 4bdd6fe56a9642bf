/*
 * Maps Font Awesome class names onto icon drawables and styles them as toolbar-sized, tinted
 * logos.
 */
package com.rennotec.util

import android.content.Context
import androidx.annotation.ColorRes
import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.IconicsSize
import com.mikepenz.iconics.utils.color
import com.mikepenz.iconics.utils.size

object FAHelper {
    private const val FONT_INDEX_REMOTE = "fa-"
    private const val FONT_INDEX_LOCAL = "faw-"

    fun Context.findFontAwesomeIcon(name: String): IconicsDrawable {
        // From "fa fa-futbol" this picks "fa-futbol", which the next line turns into "faw-futbol".
        // A name with no "fa-" token makes first throw NoSuchElementException.
        val index = name.split(" ").first { it.startsWith(FONT_INDEX_REMOTE) }
        val faIndex = index.replace(FONT_INDEX_REMOTE, FONT_INDEX_LOCAL)
        return IconicsDrawable(this, faIndex)
    }

    fun IconicsDrawable.toLogo(@ColorRes colorRes: Int) = apply {
        size = IconicsSize.TOOLBAR_ICON_SIZE
        color = IconicsColor.colorRes(colorRes)
    }
}
