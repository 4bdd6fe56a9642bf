/*
 * A TextView that shows at most three lines with a trailing ellipsis and switches between that and
 * unlimited lines on each click. The click listener flips expanded and rewrites maxLines, while
 * onLayout pins a collapsed view with longer text to exactly three lines.
 */
package com.rennotec.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Expandable TextView using ellipsize that expands show more on click of the text view
 *
 * @constructor from [AppCompatTextView]
 */
class LNExpandableTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = collapsedLines
        setOnClickListener {
            expanded = !expanded
            maxLines = if (expanded) Int.MAX_VALUE else collapsedLines
        }
    }

    private var expanded: Boolean = false
    private val collapsedLines: Int = 3

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This can only be true while collapsed, because expanding sets maxLines to Int.MAX_VALUE.
        if (lineCount > maxLines) {
            // More text than collapsed
            setLines(collapsedLines)
        }
    }
}
