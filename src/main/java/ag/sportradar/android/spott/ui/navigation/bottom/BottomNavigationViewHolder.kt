package ag.sportradar.android.spott.ui.navigation.bottom

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.analytics.FirebaseAnalytics
import ag.sportradar.android.spott.api.model.NavItem
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.ui.view.LiveCountTextView

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

/**
 * [RecyclerView.ViewHolder] for [NavItem] in bottom navigation
 *
 * @param parent Parent into which [NavItem] is drawn.
 */
class BottomNavigationViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        parent.context.getApp().bottomNavigationUi.itemLayoutId(), parent, false
    )
) {

    /** Title displayed under the icon */
    private val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
    /** Icon displayed above the title */
    private val icon: ImageView by lazy { itemView.findViewById<ImageView>(R.id.icon) }
    /** Number of live games displayed next to the icon */
    private val badge: LiveCountTextView by lazy { itemView.findViewById<LiveCountTextView>(R.id.badge) }
    /** Indicator that shows it's selected */
    private val indicator: View by lazy { itemView.findViewById<View>(R.id.indicator) }

    /** Delegate for icon drawing */
    private val bottomNavigationIconDelegate = parent.context.getApp().bottomNavigationIconDelegate

    /** Delegate for sending analytics events */
    private val firebaseAnalytics = FirebaseAnalytics(parent.context)

    /**
     * Every view is rebound on each call because the holder is recycled and may still show a
     * previous item's state.
     */
    fun bind(navItem: NavItem, selected: Boolean) {
        bindText(navItem.title?.get().orEmpty(), selected)
        bindIcon(navItem, selected)
        bindBadge(navItem.hasBadge())

        // The listener is replaced on each bind so a click reports the item bound now, not one
        // this holder showed earlier.
        itemView.setOnClickListener {
            firebaseAnalytics.onMenuItemClick(navItem, true)
            it.context.getApp().navigationLinks.onNext(navItem)
        }
        // The indicator shows only when the resource flag allows it and the item is selected;
        // otherwise GONE, so it takes no space.
        val showIndicator =
            itemView.context.resources.getBoolean(R.bool.navigation_bottom_indicator)
        indicator.visibility = if (showIndicator && selected) View.VISIBLE else View.GONE
    }

    /**
     * Binds the [title] value with the text view in [itemView].
     *
     * It also sets text color depending on whether item is [selected] or not.
     * @param selected `true` if item is selected, `false` otherwise.
     */
    private fun bindText(txt: String, selected: Boolean) {
        title.setTextColor(getTextColor(selected))
        title.text = txt
    }

    /**
     * Binds [navItem] with an icon in [itemView].
     * Loads image with [Picasso] if [NavItem.menu_icon] is not `null` or empty, otherwise falls back to
     * using resource icons.
     *
     * Colors according to [selected].
     */
    private fun bindIcon(navItem: NavItem, selected: Boolean) {
        // A null or empty icon URL falls back to the delegate's resource icon.
        if (navItem.menu_icon.isNullOrEmpty()) {
            val icon = bottomNavigationIconDelegate.getIcon(navItem)
            Picasso.get().cancelRequest(this.icon)
            // A non-positive id means the delegate has no icon; the drawable is cleared so a
            // recycled holder doesn't keep the previous item's icon.
            if (icon > 0) {
                this.icon.setImageResource(icon)
                // SRC_ATOP keeps the icon's shape and alpha but paints it in the selection color.
                this.icon.setColorFilter(getIconColor(selected), PorterDuff.Mode.SRC_ATOP)
            } else {
                this.icon.setImageDrawable(null)
            }
        } else {
            icon.clearColorFilter()
            Picasso.get().load(navItem.menu_icon).into(icon)
        }
    }

    /**
     * Binds whether the item has a badge or not in the [badge] view in [itemView].
     *
     * According to [hasBadge] and resource value for the badge, sets visibility.
     */
    private fun bindBadge(hasBadge: Boolean) {
        // The badge needs both the item's badge flag and the resource switch.
        val navigationBottomLiveBadge = itemView.context.resources.getBoolean(R.bool.navigation_bottom_live_badge)
        if (hasBadge && navigationBottomLiveBadge) badge.show() else badge.hide()
    }

    @ColorInt
    private fun getTextColor(selected: Boolean) = ContextCompat.getColor(
        itemView.context,
        if (selected) R.color.navigation_bottom_text_selected else R.color.navigation_bottom_text_unselected
    )

    @ColorInt
    private fun getIconColor(selected: Boolean) = ContextCompat.getColor(
        itemView.context,
        if (selected) R.color.navigation_bottom_icon_selected else R.color.navigation_bottom_icon_unselected
    )
}
