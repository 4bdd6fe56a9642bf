/*
 * Inflates and binds one product group title. The title is translated through TranslationManager
 * when possible, and its colour is switched for the selected group.
 */
package ag.sportradar.android.spott.ui.user.product.group

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.ProductGroup
import ag.sportradar.android.spott.io.TranslationManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class ProductGroupViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.ott_product_group, parent, false)
) {
    fun bind(group: ProductGroup, selected: Boolean) {
        // The colour is chosen on every bind, because a recycled holder may previously have shown
        // the selected group.
        val color = if (selected) {
            ContextCompat.getColor(itemView.context, R.color.products_group_text_selected)
        } else {
            ContextCompat.getColor(itemView.context, R.color.products_group_text)
        }
        // The group title is used as the translation key. When no translation data is loaded or
        // nothing is returned, the raw title is shown.
        itemView.findViewById<TextView>(R.id.title).text = TranslationManager.data?.get(group.title) ?: group.title
        itemView.findViewById<TextView>(R.id.title).setTextColor(color)
    }
}
