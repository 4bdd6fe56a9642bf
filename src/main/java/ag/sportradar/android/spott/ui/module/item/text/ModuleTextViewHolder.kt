/*
 * Binds a text-block module using only its first content entry: it shows the description,
 * optionally loads the entry's image into the logo, and builds one clickable image row per link.
 * The links container is cleared on every bind, so a recycled holder never keeps rows from an
 * earlier module. Clicking a row pushes its link into the app's externalLinks stream.
 */
package ag.sportradar.android.spott.ui.module.item.text

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.api.model.TextBlock
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.ui.module.item.ModuleViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso

class ModuleTextViewHolder(parent: ViewGroup) : ModuleViewHolder<Module.TextBlockContent>(parent, R.layout.module_text) {

    private val text by lazy { itemView.findViewById<TextView>(R.id.text) }
    private val logo by lazy { itemView.findViewById<ImageView>(R.id.logo) }
    private val links by lazy { itemView.findViewById<ViewGroup>(R.id.links) }

    override fun bind(module: Module.TextBlockContent) {
        // first() throws when content is empty, so bind expects at least one entry, and any
        // further entries are ignored.
        val content = module.content.first()

        text.text = content.description.get()

        if (content.show_logo) {
            logo.visibility = View.VISIBLE
            Picasso.get().load(content.image).into(logo)
        } else {
            logo.visibility = View.GONE
        }

        links.removeAllViews()
        content.links.forEach {
            createLink(it)
        }
    }

    private fun createLink(link: TextBlock.Link) {
        // Inflated with attachToRoot false so the row gets the links container's layout params,
        // but it is attached only by the addView call below.
        val view = LayoutInflater.from(itemView.context).inflate(R.layout.module_text_link, links, false)
        Picasso.get().load(link.image).into(view.findViewById<ImageView>(R.id.linkImage))
        view.setOnClickListener {
            it.context.getApp().externalLinks.onNext(link.link)
        }
        links.addView(view)
    }
}
