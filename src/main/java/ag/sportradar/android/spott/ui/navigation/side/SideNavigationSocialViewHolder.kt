/*
 * View holder that rebuilds its icon row on every bind. It empties the container, then adds one
 * square ImageView per social item. Each icon gets its drawable, the item's title as content
 * description, and a click that publishes the item.
 */
package ag.sportradar.android.spott.ui.navigation.side

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.getDrawable
import ag.sportradar.android.spott.title

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.ViewHolder] for [SideNavigationAdapter.Social]: one icon per social channel; a tap
 * hands the channel to the app's socialLinks.
 */
class SideNavigationSocialViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.navigation_side_social, parent, false)
) {

    /**
     * lazy defers the lookup to the first bind. itemView never changes, so the found container
     * stays valid.
     */
    private val container: LinearLayout by lazy {
        itemView.findViewById<LinearLayout>(R.id.socialContainer)
    }

    fun bind(social: SideNavigationAdapter.Social) {
        // Emptying first keeps a recycled holder from showing the previous entry's icons as well.
        container.removeAllViews()
        // Icons are square, sized by the child row height dimension.
        val size = itemView.resources.getDimensionPixelSize(R.dimen.navigation_item_child_height)
        social.socialItems.forEach { item ->
            container.addView(ImageView(itemView.context).apply {
                layoutParams = LinearLayout.LayoutParams(size, size)
                setImageDrawable(context.getDrawable(item.icon))
                contentDescription = item.title()
                setOnClickListener { it.context.getApp().socialLinks.onNext(item) }
            })
        }
    }
}
