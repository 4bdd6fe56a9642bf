// Stand-in for the pager indicator library (ag.sportradar.android.pagerindicator), which no
// registry serves: a row of dots, one per page of the pager it is given, the current page's dot
// drawn solid and the others faint. Only the members the app calls.
package ag.sportradar.android.pagerindicator

import ag.sportradar.android.pagerindicator.listener.ViewPager2PagerListener
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PagerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val dot = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pager: ViewPager2PagerListener? = null

    fun setPager(pager: ViewPager2PagerListener) {
        this.pager?.detach()
        this.pager = pager
        pager.attach {
            requestLayout()
            invalidate()
        }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pager?.pageCount ?: 0
        setMeasuredDimension(
            resolveSize((count * 2 * dot).toInt(), widthMeasureSpec),
            resolveSize((2 * dot).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val pager = pager ?: return
        val count = pager.pageCount
        val start = (width - count * 2 * dot) / 2 + dot
        for (page in 0 until count) {
            paint.color = if (page == pager.currentPage) Color.WHITE else Color.GRAY
            canvas.drawCircle(start + page * 2 * dot, height / 2f, dot / 2, paint)
        }
    }
}
