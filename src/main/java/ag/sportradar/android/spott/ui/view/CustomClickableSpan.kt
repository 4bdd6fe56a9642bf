/*
 * Click span that passes taps to the given lambda and sets underlining from a flag.
 */
package ag.sportradar.android.spott.ui.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomClickableSpan(
    private val isUnderline: Boolean = true,
    private val click: (View) -> Unit
) : ClickableSpan() {
    /**
     * The base method is not called, so the link color is not applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = isUnderline
    }

    override fun onClick(widget: View) {
        click(widget)
    }
}
