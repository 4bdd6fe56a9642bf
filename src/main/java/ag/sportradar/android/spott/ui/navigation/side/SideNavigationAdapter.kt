package ag.sportradar.android.spott.ui.navigation.side

import ag.sportradar.android.spott.api.model.NavItem
import ag.sportradar.android.spott.api.model.Translations

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.Adapter] for [RecyclerView] that is showing left (side) menu.
 */
class SideNavigationAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** [List] of all the items that will be displayed in the left menu */
    var rows: List<Row> = ArrayList()
        set(value) {
            // A new list can change any row and its type, so every row is rebound.
            field = value
            notifyDataSetChanged()
        }

    /** Currently selected item */
    var selectedItem = -1
        set(value) {
            // Each nav holder compares itself with selectedItem, so every row must be rebound to
            // move the highlight.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            Type.BLOCK_TITLE.id -> { SideNavigationBlockTitleViewHolder(parent) }
            Type.NAV.id -> { SideNavigationNavViewHolder(parent) }
            Type.SOCIAL.id -> { SideNavigationSocialViewHolder(parent) }
            else -> { throw IllegalArgumentException("Type not found") }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType mapping each row's type to the matching holder class.
        when (holder) {
            is SideNavigationBlockTitleViewHolder -> holder.bind(rows[position] as Block)
            is SideNavigationNavViewHolder -> holder.bind(rows[position] as Nav, selectedItem)
            is SideNavigationSocialViewHolder -> holder.bind(rows[position] as Social)
        }
    }

    override fun getItemCount() = rows.size

    /**
     * The returned id must be one onCreateViewHolder knows, or it throws IllegalArgumentException.
     */
    override fun getItemViewType(position: Int) = rows[position].type.id

    /** Row is an abstract class for different rows to inherit from */
    abstract class Row(val type: Type)
    /** Block is a single row which has a title and no children */
    class Block(val title: Translations<String>): Row(Type.BLOCK_TITLE)
    /** Nav is a row which represents a navigation item and can have children */
    class Nav(val navItem: NavItem, val children: List<NavItem> = emptyList()): Row(Type.NAV)
    /** Social is a row with links to the social network channels. */
    class Social(val socialItems: List<ag.sportradar.android.spott.api.model.Social>): Row(Type.SOCIAL)

    /** Defines type of the row and the related integer value */
    enum class Type(val id: Int) {
        /**
         * The ids serve as RecyclerView view types, so they must stay unique.
         */
        BLOCK_TITLE(0), NAV(1), SOCIAL(2)
    }
}
