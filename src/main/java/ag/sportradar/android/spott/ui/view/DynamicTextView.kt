/*
 * Cuts the text down to the maxLines set in XML, adds a clickable expand suffix, and toggles
 * between the shortened text and the full text with a collapse suffix. onTextChanged stores each
 * outside text in tag and calls makeResizeable. makeResizeable waits for one layout pass to
 * measure the lines, then rewrites the text. The ignoreUpdates flag and the suffix-ending checks
 * stop the view's own setText calls from starting another truncation.
 */
package ag.sportradar.android.spott.ui.view

import ag.sportradar.android.spott.R

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.TextView

class DynamicTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    TextView(context, attrs, defStyleAttr) {

    /**
     * When this is null, a new LinkMovementMethod is used so that the click span responds.
     */
    private var customMovementMethod: MovementMethod? = null
    internal var ignoreUpdates: Boolean = false
    var suffixExpand: String
    var suffixCollapse: String
    val desiredMaxLength: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.DynamicTextView)
        suffixExpand = array.getString(R.styleable.DynamicTextView_ellipsizeExpand) ?: "...more"
        suffixCollapse = array.getString(R.styleable.DynamicTextView_ellipsizeCollapse) ?: "less"
        array.recycle()
        // The XML line limit is kept as the truncation target, and the real limit is lifted so
        // that the layout reports every line and the cut is made by character index.
        desiredMaxLength = maxLines
        maxLines = Int.MAX_VALUE
    }

    fun getHtmlMovementMethod(): MovementMethod = customMovementMethod ?: LinkMovementMethod()

    fun setHtmlMovementMethod(value: MovementMethod?) {
        customMovementMethod = value
    }

    @Suppress("SENSELESS_COMPARISON")
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // The parent constructor may call this before the suffix fields are set.
        if (suffixCollapse == null || suffixExpand == null) return
        // Each skipped change also clears ignoreUpdates, so the flag suppresses only one update.
        if (text.isNullOrEmpty() || ignoreUpdates || text.toString()
                .endsWith(suffixCollapse) || text.toString().endsWith(suffixExpand)
        ) {
            ignoreUpdates = false
        } else {
            tag = text
            makeResizeable(desiredMaxLength, suffixExpand)
        }
    }

    fun makeResizeable(newMaxLines: Int, suffix: String) {
        // The tag keeps the full original text, and expand and collapse
        // restore from it.
        if (tag == null)
            tag = text
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                ignoreUpdates = true
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val endIndex = if (newMaxLines < 0 || newMaxLines >= lineCount) {
                    layout.getLineEnd(lineCount - 1)
                } else {
                    (layout.getLineEnd((newMaxLines - 1).coerceAtLeast(0)) - suffix.length + 1).coerceAtLeast(0)
                }
                val s = TextUtils.concat(text.subSequence(0, endIndex), " ", suffix)
                movementMethod = getHtmlMovementMethod()
                val truncatedText = SpannableStringBuilder(s)

                if (s.endsWith(suffix)) {
                    val i = s.lastIndexOf(suffix)

                    // The span covers the whole string, so a tap anywhere toggles. It restores the
                    // full text from tag, then either expands it with the collapse suffix (when it
                    // was truncated, newMaxLines > 0) or truncates it again (after a collapse call
                    // with -1).
                    truncatedText.setSpan(
                        CustomClickableSpan(
                            false
                        ) {
                            ignoreUpdates = true
                            setText(tag as CharSequence, TextView.BufferType.SPANNABLE)
                            if (newMaxLines > 0) {
                                makeResizeable(-1, suffixCollapse)
                            } else {
                                makeResizeable(desiredMaxLength, suffixExpand)
                            }
                            requestLayout()
                        }, 0, s.length, 0
                    )

                    truncatedText.setSpan(StyleSpan(Typeface.BOLD), i, i + suffix.length, 0)
                    truncatedText.setSpan(UnderlineSpan(), i, i + suffix.length, 0)
                }

                // This is set just before setText so that the onTextChanged it triggers skips
                // truncation.
                ignoreUpdates = true
                setText(truncatedText, TextView.BufferType.SPANNABLE)
            }
        })
    }
}
