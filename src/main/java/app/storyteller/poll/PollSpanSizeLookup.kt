package app.storyteller.poll

import androidx.recyclerview.widget.GridLayoutManager
import com.torsano.domain.PollType

/**
 * Spans in the poll page's two-column grid. The footer, at [lastIndex], and long text answers fill
 * the row; short text answers take [shortSpan]; image answers take one column, except an image
 * left alone on the last row, which fills it and is drawn centred (its spanSize becomes 2).
 */
internal class PollSpanSizeLookup(
    private val fragment: PollFragment,
    private val shortSpan: Int?,
    private val type: PollType,
    private val lastIndex: Int,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        if (position == lastIndex) return 2
        if (type == PollType.TEXT) return shortSpan ?: 2
        // lastIndex counts the answers before the footer: an odd count leaves the last one alone.
        val span = if (position == lastIndex - 1 && lastIndex % 2 == 1) 2 else 1
        (fragment.adapter.items.getOrNull(position) as? PollItemImage)?.spanSize = span
        return span
    }
}
