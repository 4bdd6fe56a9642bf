package app.story.ui

import android.view.View
import android.view.ViewGroup

// Sets a view's margins in pixels (the poll item's title and inner card).
object ViewMarginHelper {
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, top, right, bottom)
        // Assigning the params back requests a layout with the new margins.
        view.layoutParams = params
    }
}
