/*
 * Flattens search results into one list of rows for a RecyclerView. The rows are either a "LIVE"
 * header followed by stream videos and a "VIDEO" header followed by VOD videos, or a single
 * empty-state row. Setting videos or empty rebuilds the whole row list and refreshes every row.
 * query is only read when the empty row is bound, so it should be set before empty.
 * spanCount(position) lets a grid stretch headers and the empty row across the full width.
 */
package ag.sportradar.android.spott.ui.search

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.module.item.video.ModuleVideosBoxItemViewHolder
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView

/*
    here we don't use diffutil, the whole item list is rebuilt on every change
*/
class SearchVideosAdapter(private val spanCount: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning rebuilds items at once. Videos whose distributionType is null, or is neither
     * STREAM nor VOD, get no row.
     */
    var videos: List<Video> = listOf()
        set(value) {
            field = value
            buildItems()
        }

    /**
     * When true, videos are ignored and the list holds exactly one empty row.
     */
    var empty: Boolean = false
        set(value) {
            field = value
            buildItems()
        }

    /**
     * Changing this alone triggers no rebuild, so an empty row already on screen keeps its old
     * text.
     */
    var query: String = ""

    private val items = mutableListOf<Item>()

    private fun buildItems() {
        items.clear()
        if (empty) {
            items.add(EmptyItem())
        } else {
            // Live rows come first and keep their order from videos.
            val liveVideos = videos.filter { it.distributionType?.type() == Video.DistributionType.Type.STREAM }
            if (liveVideos.isNotEmpty()) {
                items.add(SectionItem("LIVE"))
                items.addAll(liveVideos.map { VideoItem(it) })
            }
            val vodVideos = videos.filter { it.distributionType?.type() == Video.DistributionType.Type.VOD }
            if (vodVideos.isNotEmpty()) {
                items.add(SectionItem("VIDEO"))
                items.addAll(vodVideos.map { VideoItem(it) })
            }
        }
        notifyDataSetChanged()
    }

    enum class ViewType(val id: Int) {
        Video(0),
        Section(1),
        Empty(2)
    }

    override fun getItemViewType(position: Int) = items[position].viewType.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Maps the int back to a ViewType. An unknown id gets a blank Space holder, so creation
        // does not fail.
        return when (ViewType.values().firstOrNull { it.id == viewType }) {
            ViewType.Video -> ModuleVideosBoxItemViewHolder(parent, false)
            ViewType.Section -> SearchSectionItemViewHolder(parent)
            ViewType.Empty -> SearchEmptyItemViewHolder(parent)
            else -> object : RecyclerView.ViewHolder(Space(parent.context)) {}
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ModuleVideosBoxItemViewHolder) {
            holder.bind((items[position] as VideoItem).video)
        } else if (holder is SearchSectionItemViewHolder) {
            holder.bind((items[position] as SectionItem).text)
        } else if (holder is SearchEmptyItemViewHolder) {
            holder.bind(query)
        }
    }

    /**
     * With spanCount 3, a section or empty row returns 3 and fills a whole line, while each video
     * returns 1 so three fit side by side.
     */
    fun spanCount(position: Int) = when (getItemViewType(position)) {
        ViewType.Section.id, ViewType.Empty.id -> spanCount
        else -> 1
    }

    private abstract class Item(val viewType: ViewType)
    private class VideoItem(val video: Video) : Item(ViewType.Video)
    private class SectionItem(val text: String) : Item(ViewType.Section)
    private class EmptyItem : Item(ViewType.Empty)

}
