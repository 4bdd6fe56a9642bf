/*
 * Binds one top-level side-menu entry and its sub-entries into a recycled row. The title colour
 * follows whether the entry matches the selected id, and a title click either sends the entry to
 * the app's navigationLinks or toggles the sub-entries. Each bind removes all child views and
 * rebuilds them, then replaces the expand/collapse manager with one wrapping the refilled
 * container. The arrow and title both reach that manager through the same field, so clicks always
 * act on the manager from the latest bind.
 */
package ag.sportradar.android.spott.ui.navigation.side

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.analytics.FirebaseAnalytics
import ag.sportradar.android.spott.api.model.NavItem
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.toPx
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso

class SideNavigationNavViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.navigation_side_item, parent, false)
) {

    /**
     * Null until the first bind, and replaced on every bind; the safe calls make clicks before the
     * first bind do nothing.
     */
    private var expandCollapseManager: SideNavigationExpandCollapseManager? = null

    private val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
    private val icon: ImageView by lazy { itemView.findViewById<ImageView>(R.id.icon) }
    /**
     * The listener is attached once, on first access during the first bind, but it reads the field
     * when clicked, so it targets the manager of the current bind.
     */
    private val arrow: View by lazy {
        itemView.findViewById<View>(R.id.arrow).apply {
            setOnClickListener { expandCollapseManager?.toggleChildren(animate = true) }
        }
    }
    private val children: ViewGroup by lazy { itemView.findViewById<ViewGroup>(R.id.children) }

    private val firebaseAnalytics = FirebaseAnalytics(parent.context)

    fun bind(nav: SideNavigationAdapter.Nav, selectedItem: Int) {
        // Selection is an id match, e.g. selectedItem 7 and navItem.id 7 gives the selected
        // colour.
        val isSelected = selectedItem == nav.navItem.id
        val titleTextColorRes = if (isSelected) R.color.navigation_item_text_selected
        else R.color.navigation_item_text_unselected

        title.setTextColor(ContextCompat.getColor(itemView.context, titleTextColorRes))
        title.text = nav.navItem.title?.get()
        // An entry without a target acts as a group header, and its title toggles the children
        // just like the arrow.
        title.setOnClickListener {
            if (nav.navItem.target != null) {
                firebaseAnalytics.onMenuItemClick(nav.navItem, false)
                it.context.getApp().navigationLinks.onNext(nav.navItem)
            } else {
                expandCollapseManager?.toggleChildren(animate = true)
            }
        }

        val showIcon = itemView.context.getApp().showSideMenuIcon
        if (showIcon) {
            icon.visibility = View.VISIBLE
            bindIcon(nav.navItem, icon, isSelected)
        } else {
            icon.visibility = View.GONE
        }

        // Recycled holders still carry the previous entry's child views, so they must be removed
        // first or rows would keep old children.
        children.removeAllViews()
        for (childNavItem in nav.children) {
            children.addView(createChildView(childNavItem, selectedItem))
        }

        // Built after the container is refilled, so the manager receives the current children for
        // this entry.
        expandCollapseManager = SideNavigationExpandCollapseManager(itemView.context, nav, arrow, children)
    }

    /**
     * Inflated against the container only for layout params and not attached, so the caller adds
     * it. Child clicks always forward the item, with no target check and no analytics call.
     */
    private fun createChildView(childNavItem: NavItem, selectedItem: Int): View {
        val childView = LayoutInflater.from(itemView.context)
            .inflate(R.layout.navigation_side_item_child, children, false)

        childView.findViewById<TextView>(R.id.title).text =
            childNavItem.title?.get()
        childView.setOnClickListener {
            it.context.getApp().navigationLinks.onNext(childNavItem)
        }

        val isSelected = selectedItem == childNavItem.id
        val titleTextColorRes = if (isSelected) R.color.navigation_item_child_text_selected
        else R.color.navigation_item_child_text_unselected
        childView.findViewById<TextView>(R.id.title)
            .setTextColor(ContextCompat.getColor(itemView.context, titleTextColorRes))

        val childIcon = childView.findViewById<ImageView>(R.id.icon)
        val showIcon = itemView.context.getApp().showSideMenuIcon
        if (showIcon) {
            childIcon.visibility = View.VISIBLE
            bindIcon(childNavItem, childIcon, isSelected)
        } else {
            childIcon.visibility = View.GONE
        }

        return childView
    }

    private fun bindIcon(navItem: NavItem, view: ImageView, selected: Boolean) {
        // With no menu_icon the icon field is looked up by name as a local drawable and tinted;
        // otherwise menu_icon is loaded remotely with no tint.
        if (navItem.menu_icon.isNullOrEmpty()) {
            // Check for local resource
            itemView.context.resources
                .getIdentifier(navItem.icon, "drawable", itemView.context.packageName)
                .let { drawableId ->
                    val colorRes = if (selected) R.color.navigation_item_icon_selected
                    else R.color.navigation_item_icon_unselected
                    // If the colour lookup throws, the tint is cleared instead.
                    try {
                        view.setColorFilter(ContextCompat.getColor(itemView.context, colorRes))
                    } catch (ex: Exception) {
                        view.setColorFilter(null)
                    }

                    // A recycled view may still have a pending remote load from an earlier bind,
                    // which could later overwrite the local drawable.
                    Picasso.get().cancelRequest(view)
                    // getIdentifier returns 0 when no drawable has that name, so the icon is
                    // hidden even though icons are enabled.
                    if (drawableId > 0) {
                        view.setImageResource(drawableId)
                        view.visibility = View.VISIBLE
                    } else {
                        view.setImageDrawable(null)
                        view.visibility = View.GONE
                    }
                }
                .also {
                    // Makes the local icon square by copying its height into its width.
                    view.layoutParams.width = view.layoutParams.height
                }
        } else {
            Picasso.get().load(navItem.menu_icon).into(view)
            view.visibility = View.VISIBLE
            view.colorFilter = null
            // Remote icons get a fixed width of 65 passed through toPx, not the square sizing used
            // for local ones.
            view.layoutParams.width = 65.toPx()
        }

    }


}
