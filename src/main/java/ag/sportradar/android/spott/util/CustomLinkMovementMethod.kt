/*
 * Lets the caller intercept taps on URL links in a TextView before the default link handling runs.
 */
package ag.sportradar.android.spott.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class CustomLinkMovementMethod(private val onLinkClicked: (String) -> Boolean) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            // Converts the touch point into text-layout coordinates by removing padding and adding
            // scroll, then maps it to a character offset.
            val x = event.x - widget!!.totalPaddingLeft + widget.scrollX
            val y = event.y - widget.totalPaddingTop + widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)

            val spans = buffer?.getSpans(off, off, URLSpan::class.java)

            if (spans != null && spans.isNotEmpty()) {
                // Only the first URLSpan at that offset is offered to the callback, and a false
                // result falls through to the default handling.
                if (onLinkClicked(spans[0].url)) return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
