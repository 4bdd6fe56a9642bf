/*
 * Item decoration that draws a thin vertical line at the right edge of each child except the last,
 * separating the navigation cells.
 */
package ag.sportradar.android.spott.ui.navigation.bottom

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.toPx

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView

class BottomNavigationDivider(context: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.navigation_bottom_divider)
        isAntiAlias = true
        // The half-unit stroke is converted by toPx before it is used as the line width.
        strokeWidth = 0.5f.toPx()
        style = Paint.Style.STROKE
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val padding = 8f.toPx()
        // The range stops before the last child, so zero or one child draws nothing.
        for (i in 0 until parent.childCount - 1) {
            parent[i].apply {
                // Shifting left by half the stroke keeps the whole line inside the child's right
                // edge.
                val x = right - paint.strokeWidth / 2
                val startY = padding
                // The bottom gap is twice the top gap; if padding converts to 16 px and a child is
                // 112 px tall, the line runs from y 16 to 80.
                val stopY = height - padding * 2
                c.drawLine(x, startY, x, stopY, paint)
            }
        }
    }

}
