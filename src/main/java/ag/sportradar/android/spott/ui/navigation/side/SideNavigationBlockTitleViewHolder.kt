/*
 * Inflates the side-menu block-title layout and shows a Block's translated title;
 * SideNavigationAdapter creates this holder for BLOCK_TITLE rows and calls bind for each position.
 */
package ag.sportradar.android.spott.ui.navigation.side

import ag.sportradar.android.spott.R

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.ViewHolder] for [SideNavigationAdapter.Block]
 */
class SideNavigationBlockTitleViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.navigation_side_block_title, parent, false)
) {

    /** [TextView] representing the title of the Block. */
    private val title: TextView by lazy {
        // Looked up once, on first bind, then reused each time the holder is recycled.
        itemView.findViewById<TextView>(R.id.title)
    }

    fun bind(block: SideNavigationAdapter.Block) {
        title.text = block.title.get()
    }
}
