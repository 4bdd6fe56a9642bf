/*
 * RecyclerView adapter over a replaceable category list. setCategories swaps the whole list and
 * redraws every row. Each bind fills the title, image and click action from the category at that
 * position.
 */
package ag.sportradar.android.spott.ui.categries

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Category
import ag.sportradar.android.spott.getApp
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso

/**
 * Grid of categories, each with its image and title; a tap opens the category's url in the
 * in-app web view.
 */
class CategoriesAdapter : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {

    private var categories: List<Category> = emptyList()

    /**
     * The list is kept by reference and every row is redrawn, with no diffing. Changes made to the
     * list later show only after the next notify.
     */
    fun setCategories(categories: List<Category>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.categories_item, parent, false)
    )

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.itemView.findViewById<TextView>(R.id.title).text = category.title.get()
        // Picasso loads asynchronously. Loading into the same recycled ImageView cancels the
        // earlier pending request for it, so a row never ends up with a stale image.
        Picasso.get().load(category.image).into(holder.itemView.findViewById<ImageView>(R.id.image))
        // The listener is replaced on every bind, so a recycled row sends its current category's
        // url to the app's webViewLinks.
        holder.itemView.setOnClickListener { it.context.getApp().webViewLinks.onNext(category.url) }
    }

    class ViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView)
}
