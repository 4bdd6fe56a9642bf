package ag.sportradar.android.spott.ui.user.product.group

import ag.sportradar.android.spott.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The line between two product groups.
 */
class ProductGroupSeparatorViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.ott_product_group_separator, parent, false)
)
