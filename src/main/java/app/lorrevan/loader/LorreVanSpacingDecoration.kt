package app.lorrevan.loader

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torsano.R
import kotlin.math.roundToInt

class LorreVanSpacingDecoration(
    val context: Context,
    val startPadding: Int,
    val endPadding: Int,
    val spacingRatio: Float,
    val itemSpacing: Int,
): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // item spacing scaled by the spacing ratio
        val spacing = (itemSpacing * spacingRatio).roundToInt()
        // Only LorreVanAdapter2 rows get offsets; any other adapter leaves outRect at the default.
        val rowAdapter = parent.adapter as? LorreVanAdapter2 ?: return
        val position = parent.getChildAdapterPosition(view)

        // prevent spacing adjustment applied to ad views
        if (rowAdapter.stories.size > position && rowAdapter.stories[position].isAd) return

        // calculate double item margin (left/right) for padding values adjustment
        val itemMargin = context.resources.getDimensionPixelSize(R.dimen.storyteller_storiesRow_margin_storyItem)
        // With a margin of 4px and startPadding 16, the first item's left offset is 8 + 16 = 24.
        val doubleItemMargin = 2 * itemMargin

        // right offset for the last item
        val rightSpace = doubleItemMargin + endPadding
        val leftSpace: Int = when (position) {
            // for first item, left offset = left padding
            0 -> doubleItemMargin + startPadding
            else -> spacing
        }

        // A single-item row is both first and last, so it gets both the start and end padding.
        val adjustedRightSpace: Int = when (position) {
            rowAdapter.stories.size - 1 -> rightSpace
            else -> spacing
        }
        // Both sides are set, so neighbours are 2 * spacing apart: itemSpacing 10 at ratio 0.5
        // gives 5 + 5 = 10.
        outRect.left = leftSpace
        outRect.right = adjustedRightSpace
    }
}
