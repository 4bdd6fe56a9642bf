/*
 * Feeds a list of videos into a RecyclerView. Each new row holder gets the orientation given to
 * the adapter and the action listener set at that moment, and replacing the list redraws every
 * row.
 */
package ag.sportradar.android.spott.ui.module.item.video

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.module.ModulePageAction
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ModuleVideosBoxAdapter(
        private val horizontal: Boolean = true
) : RecyclerView.Adapter<ModuleVideosBoxItemViewHolder>() {

    var videos: List<Video> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws all rows, even when the new list equals the old one,
            // because no diffing is done.
            notifyDataSetChanged()
        }

    protected var onItemClickListener: ((ModulePageAction) -> Unit)? = null

    /**
     * The listener value is read when a holder is created, not when it is bound, so call
     * setActionListener before rows are laid out if every tile must report actions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ModuleVideosBoxItemViewHolder(parent, horizontal).apply {
        setActionListener(onItemClickListener)
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun onBindViewHolder(holder: ModuleVideosBoxItemViewHolder, position: Int) {
        holder.bind(videos[position])
    }

    fun setActionListener(listener: ((ModulePageAction) -> Unit)?) {
        onItemClickListener = listener
    }

    protected fun onAction(action: ModulePageAction) {
        onItemClickListener?.invoke(action)
    }
}
