/*
 * Adds spacing around poll rows in a RecyclerView, scaling each offset by a fraction read from
 * dimension resources. Horizontal gaps are a fraction of the guide layout's measured width, and
 * vertical gaps a fraction of a height derived from that width and the layout's dimension ratio.
 * The adapter item at the view's position chooses the rule: image answers and short text answers
 * sit in two columns with an inner side gap, image rows after the first get a top gap, and text
 * answers and the footer always get a top gap.
 */
package app.storyteller.poll

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.recycler.PollAdapter
import com.torsano.R
import kotlin.math.roundToInt

internal class PollItemSpacingDecoration(
    val context: Context,
    val guideTarget: ConstraintLayout
) : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val width = guideTarget.measuredWidth.toFloat()
        val rightGuide = (guideTarget.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio
        // The ratio string is parsed with toFloat, so it must be a plain number; with a width of
        // 300 px and a ratio of "1.5" the height is 200 px.
        val height = width / rightGuide.toFloat()

        val adapter = parent.adapter
        // A position outside the list (such as -1 for a detached view), a non-PollItem entry or an
        // adapter that is not a PollAdapter yields null, and then no offset is set.
        val item: PollItem? =
            (adapter as? PollAdapter<*>)?.items?.getOrNull(parent.getChildAdapterPosition(view)) as? PollItem

        if (item is PollItemImage) {
            // Positions 0 and 1 form the first grid row, so only later image rows get a top gap;
            // with a height of 200 px and a fraction of 0.05 that gap is 10 px.
            if (parent.getChildAdapterPosition(view) >= 2) {
                outRect.top = (getDefaultSpacing() * height).roundToInt()
            }
            // Even positions are in the left column, odd ones in the right column
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                // Each item pads only the side facing the other column, so two neighbours are
                // separated by twice this amount.
                outRect.right = (guideTarget.measuredWidth * getDefaultSpacing()).roundToInt()
            } else {
                outRect.left = (guideTarget.measuredWidth * getDefaultSpacing()).roundToInt()
            }
        }

        if (item is PollItemText) {
            // Text rows take their top gap from their own resource fraction, and every text row
            // gets it, including the first.
            val spacingVal = TypedValue()
            context.resources.getValue(
                R.dimen.storyteller_poll_item_text_spacing_percent,
                spacingVal,
                true
            )
            outRect.top = (spacingVal.float * height).roundToInt()
            // Only short answers share a row in two columns, so only they get a side gap.
            if (item.isShort) {
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = (guideTarget.measuredWidth * getDefaultSpacing()).roundToInt()
                } else {
                    outRect.left = (guideTarget.measuredWidth * getDefaultSpacing()).roundToInt()
                }
            }

        }

        if (item is PollItemFooter) {
            outRect.top = (height * getDefaultSpacing()).roundToInt()
        }


    }

    /**
     * Reads the default spacing fraction from resources anew on every call, resolving references,
     * and returns it as a float.
     */
    fun getDefaultSpacing(): Float {
        val spacingVal = TypedValue()
        context.resources.getValue(
            R.dimen.storyteller_poll_item_default_spacing_percent,
            spacingVal,
            true
        )
        return spacingVal.float
    }
}
