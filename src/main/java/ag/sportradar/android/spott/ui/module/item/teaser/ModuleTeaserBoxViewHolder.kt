/*
 * Binds a teaser module as a swipeable pager of teasers, or as a single static teaser card when
 * the module has no content. The layout and the app-wide UI delegate come from the application
 * object. The pager adapter and page indicator are wired once, when the holder is created. On
 * every bind the delegate gets the first chance to do the binding. Only if it declines does the
 * holder fill the adapter, toggle the indicator and decide whether the static card shows.
 */
package ag.sportradar.android.spott.ui.module.item.teaser

import ag.sportradar.android.pagerindicator.PagerIndicatorView
import ag.sportradar.android.pagerindicator.listener.ViewPager2PagerListener
import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.fromHtml
import ag.sportradar.android.spott.ui.module.item.ModuleViewHolder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.squareup.picasso.Picasso

import java.util.Locale

class ModuleTeaserBoxViewHolder(parent: ViewGroup) :
    ModuleViewHolder<Module.TeaserContent>(parent, parent.context.app.moduleTeaserUiDelegate.getLayoutRes()) {

    val adapter = ModuleTeaserBoxAdapter(parent.context.app.moduleTeaserUiDelegate)

    init {
        val pager = itemView.findViewById<ViewPager2>(R.id.viewPager)
        val indicator = itemView.findViewById<PagerIndicatorView>(R.id.indicator)
        pager?.adapter = adapter
        // The indicator tracks page changes through the ViewPager2 listener wrapper, so it needs
        // the pager found above whenever an indicator exists in the layout.
        indicator?.setPager(ViewPager2PagerListener(pager!!))
    }

    override fun bind(module: Module.TeaserContent) {
        val done = itemView.context.app.moduleTeaserUiDelegate
            .bindTeaserBoxViewHolder(itemView, module)
        // A true result skips the default binding entirely, so the adapter data and the static
        // card are left as the previous bind set them.
        if (!done) {
            adapter.data = module.content ?: emptyList()
            // A null module content becomes an empty list. With zero or one teaser the indicator
            // is hidden; with three it is shown.
            itemView.findViewById<PagerIndicatorView>(R.id.indicator)?.visibility =
                if (adapter.data.size <= 1) View.GONE else View.VISIBLE
            bindStaticTeaser(module)
        }
    }

    private fun bindStaticTeaser(item: Module.TeaserContent) {
        // The card shows only when there is no pager content and the layout name contains
        // "static", ignoring case. For example, "Static_Box" with no content shows the card, while
        // a null layout gives false.
        val isStatic =
            (adapter.data.isEmpty() && (item.layout?.lowercase(Locale.ENGLISH)?.contains("static"))
                ?: false)
        itemView.findViewById<ConstraintLayout>(R.id.staticTeaserContainer).visibility =
            if (isStatic) View.VISIBLE else View.GONE
        if (isStatic) {
            itemView.findViewById<TextView>(R.id.staticTeaserTitle).text = item.title.get()
            itemView.findViewById<TextView>(R.id.staticTeaserDescription).text = item.description?.get()
            // With no image, no load runs, so the ImageView keeps whatever it last displayed.
            item.image?.let { Picasso.get().load(it).into(itemView.findViewById<ImageView>(R.id.staticTeaserImage)) }
            // The accent color is masked to its RGB bits and formatted as hex, so 0xFFFF5722
            // becomes "#FF5722". That color wraps a bullet padded with non-breaking spaces, and
            // the joined headlines are then parsed as HTML.
            val divider =
                "<span style=\"color: " +
                        "#%06X".format(
                            0xFFFFFF and ContextCompat.getColor(
                                itemView.context,
                                R.color.colorAccent
                            )
                        ) +
                        "\">&nbsp;&nbsp;&bull;&nbsp;&nbsp;</span>"
            itemView.findViewById<TextView>(R.id.staticTeaserCategory).text =
                item.headlines?.get()?.joinToString(divider)?.fromHtml()
        }
    }
}
