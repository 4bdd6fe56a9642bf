/*
 * Renders a content-box module in a list: a title or description, optional tab or drop-down
 * filters, and a horizontal strip of content handled by ModuleMixedAdapter. bind sets the module
 * id, the header, the filters and the items. A tab choice loads the module named by the tab's id,
 * using the query parameters from the tab's url. A drop-down choice is stored per group and merged
 * into parameters that reload the current module. loadModule fetches off the main thread and
 * delivers on it. It then fills the adapter and rebuilds the filters from the response, keeping
 * the chosen tab.
 */
package ag.sportradar.android.spott.ui.module.item.contentbox

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Filter
import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.asUri
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.queryMap
import ag.sportradar.android.spott.isTablet
import ag.sportradar.android.spott.ui.module.ModulePageAction
import ag.sportradar.android.spott.ui.module.item.ModuleViewHolder
import ag.sportradar.android.spott.ui.module.item.defaultIndicatorsVisibility
import ag.sportradar.android.spott.ui.module.item.defaultTitleSize
import ag.sportradar.android.spott.ui.module.item.defaultTitleStyle
import ag.sportradar.android.spott.ui.module.item.mixed.ModuleMixedAdapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ModuleContentBoxViewHolder(parent: ViewGroup) :
        ModuleViewHolder<Module.ContentBoxContent>(parent, R.layout.module_content_box) {

    /**
     * Id of the module last bound; drop-down reloads request this id, and a change of id drops the
     * stored drop-down choices.
     */
    private var moduleId: Long = 0
    private val title by lazy { itemView.findViewById<TextView>(R.id.title) }
    private val description by lazy { itemView.findViewById<TextView>(R.id.description) }
    private val indicators by lazy { itemView.findViewById<ConstraintLayout>(R.id.indicatorContainer) }
    private val titleStyle by lazy { defaultTitleStyle(parent) }
    private val titleSize by lazy { defaultTitleSize(parent) }
    private val indicatorsVisibility by lazy { defaultIndicatorsVisibility(parent) }
    private val recyclerView by lazy { itemView.findViewById<RecyclerView>(R.id.recyclerView) }
    private val tabLayout by lazy { itemView.findViewById<TabLayout>(R.id.tabLayout) }
    private val dropDownItemsContainer by lazy { itemView.findViewById<LinearLayout>(R.id.dropDownItemsContainer) }
    /**
     * One adapter per holder, filled both by bind and by loadModule results.
     */
    private val adapter = ModuleMixedAdapter()
    /**
     * Detached while bindFilter rebuilds the tabs, so removing and re-adding tabs never starts a
     * load.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        // Tags are set to Filter.Tabs.Item in bindFilter; a tab without such a tag is ignored.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            (tab?.tag as? Filter.Tabs.Item)?.let { onFilterTabSelected(it) }
        }
    }
    /**
     * Keyed by the group's position in the filter's group list, not by any id from the group.
     */
    private val dropDownSelected = mutableMapOf<Long, Filter.DropDown.Item>()

    init {
        recyclerView.adapter = adapter
        recyclerView.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        dropDownItemsContainer.orientation =
                if (itemView.context.isTablet) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        // The progress bar stays hidden except while a loadModule request is running.
        itemView.findViewById<ContentLoadingProgressBar>(R.id.loadingProgress).hide()
    }

    /**
     * Forwarded so that clicks on items inside the adapter reach the same listener as the holder's
     * own actions.
     */
    override fun setActionListener(listener: ((ModulePageAction) -> Unit)?) {
        super.setActionListener(listener)
        adapter.setActionListener(listener)
    }

    override fun bind(module: Module.ContentBoxContent) {
        // Rebinding the same module keeps the user's drop-down choices; a different module starts
        // with none.
        if (this.moduleId != module.id.toLong()) dropDownSelected.clear()
        this.moduleId = module.id.toLong()
        bindTitle(module.title.get() ?: "", module.description?.get())
        bindFilter(module.filter)
        val layoutParams = recyclerView.layoutParams as ConstraintLayout.LayoutParams
        // Multiple slides get the module_videos_height_s dimension; one or zero slides get
        // module_videos_height.
        if (module.slides > 1) {
            layoutParams.height = recyclerView.context.resources
                    .getDimensionPixelSize(R.dimen.module_videos_height_s)
        } else {
            layoutParams.height = recyclerView.context.resources
                    .getDimensionPixelSize(R.dimen.module_videos_height)
        }
        recyclerView.layoutParams = layoutParams
        adapter.items = module.content
        adapter.slides = module.slides
    }

    private fun bindTitle(title: String, description: String?) {
        this.title.text = title
        this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        this.title.typeface = if (titleStyle) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // Indicators can only appear when there is no description, and then only if
        // indicatorsVisibility allows them.
        if (description == null) {
            this.description.visibility = View.GONE
            this.indicators.visibility = if (indicatorsVisibility) View.VISIBLE else View.GONE
        } else {
            this.description.visibility = View.VISIBLE
            this.description.text = description
            this.indicators.visibility = View.GONE
        }
    }

    /**
     * keepTab is true only when called from a loadModule response, so the tab the user picked
     * survives the rebuild.
     */
    private fun bindFilter(filter: Filter?, keepTab: Boolean = false) {
        (filter as? Filter.Tabs)?.items.let { tabs ->
            if (!tabs.isNullOrEmpty()) {
                tabLayout.visibility = View.VISIBLE
                tabLayout.removeOnTabSelectedListener(tabSelectedListener)
                // Read before removeAllTabs clears the old tabs; null unless keepTab is set.
                val selected = (tabLayout.getTabAt(tabLayout.selectedTabPosition)?.tag as? Filter.Tabs.Item)?.takeIf { keepTab }
                tabLayout.removeAllTabs()
                tabs.forEach { ti ->
                    val tab = tabLayout.newTab()
                    tab.text = ti.title.get()
                    tab.tag = ti
                    tabLayout.addTab(tab)
                }
                // indexOf(null) gives -1 and is skipped. Index 0 is also skipped, since the first
                // tab added is already selected. A kept tab at index 2 is reselected here before
                // the listener is reattached, so no reload follows.
                tabs.indexOf(selected).takeIf { it > 0 }?.let { tabLayout.getTabAt(it)?.select() }
                tabLayout.addOnTabSelectedListener(tabSelectedListener)
            } else {
                tabLayout.visibility = View.GONE
            }
        }

        (filter as? Filter.DropDown)?.groups.let { groups ->
            if (!groups.isNullOrEmpty()) {
                // All spinners are rebuilt on every call; their selections come only from
                // dropDownSelected.
                dropDownItemsContainer.visibility = View.VISIBLE
                dropDownItemsContainer.removeAllViews()
                // groupId is the loop index, matching the keys of dropDownSelected.
                groups.forEachIndexed { groupId, group ->
                    // Spinner position of the stored selection, shifted by one; 0 when none matches
                    val selectedItemId = group.items?.let { items ->
                        val index = items.indexOfFirst { it.id == dropDownSelected[groupId.toLong()]?.id }
                        if (index >= 0) index + 1 else 0
                    } ?: 0
                    val view = LayoutInflater.from(itemView.context).inflate(
                            R.layout.module_content_box_filter_drop_down,
                            dropDownItemsContainer,
                            false
                    )
                    val dropDownAdapter = ModuleContentBoxFilterDropDownAdapter(group)
                    view.findViewById<Spinner>(R.id.spinner).adapter = dropDownAdapter
                    // Selection is set before the listener is attached, and the first callback
                    // after attaching is swallowed by firstTime, so restoring a choice does not
                    // trigger a load.
                    view.findViewById<Spinner>(R.id.spinner).setSelection(selectedItemId)
                    view.findViewById<Spinner>(R.id.spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        private var firstTime = true

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }

                        override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                        ) {
                            // Skips the initial callback that reports the restored position; only
                            // later user picks reach onFilterDropDownSelected.
                            if (firstTime) {
                                firstTime = false
                                return
                            }
                            // The adapter maps the spinner position to a group item, so the shift
                            // applied to selectedItemId is handled there.
                            onFilterDropDownSelected(groupId.toLong(), dropDownAdapter.getItem(position))
                        }
                    }
                    // Tablets place the spinners side by side at their own width, and phones stack
                    // them at full width, matching the orientation set in init.
                    dropDownItemsContainer.addView(
                            view,
                            if (itemView.context.isTablet) LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            ) else LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                    )
                }
            } else {
                dropDownItemsContainer.visibility = View.GONE
            }
        }
    }

    private fun onFilterDropDownSelected(groupId: Long, item: Filter.DropDown.Item) {
        // An item with id 0 or below clears the group's choice. For example, picking id 0 removes
        // the entry, so its parameters drop out of the next query.
        if (item.id > 0) {
            dropDownSelected[groupId] = item
        } else {
            dropDownSelected.remove(groupId)
        }

        // Reloads the bound module, not a tab's module, with the parameters from every group's
        // choice.
        loadModule(moduleId, createDropDownQueryParams())
    }

    /**
     * Merges the parameters of all chosen items; a key used by several groups is joined with
     * commas. For example, {sport=1} and {sport=2} give sport=1,2. An empty earlier value is
     * replaced rather than joined.
     */
    private fun createDropDownQueryParams(): Map<String, String> {
        val params: MutableMap<String, String> = mutableMapOf()
        dropDownSelected.values.map { item -> item.params.orEmpty() }.forEach { its ->
            its.forEach { (key, value) ->
                val prev = params[key]
                params[key] = if (prev.isNullOrEmpty()) value else "$prev,$value"
            }
        }
        return params
    }

    /**
     * The tab item's id is used as the module id to load; if its url does not parse, the request
     * carries no parameters.
     */
    private fun onFilterTabSelected(ti: Filter.Tabs.Item) {
        val params: MutableMap<String, String> = mutableMapOf()
        ti.url.asUri()?.let { uri ->
            params.putAll(uri.queryMap)
        }
        loadModule(ti.id, params)
    }

    private fun loadModule(moduleId: Long, params: Map<String, String>) {
        val api = itemView.context.getApp().api
        // The strip is emptied at once, so old content is not shown while the request runs.
        adapter.items = emptyList()
        itemView.findViewById<ContentLoadingProgressBar>(R.id.loadingProgress).show()
        // Disposes any earlier request, so a slower earlier response cannot overwrite a newer one.
        compositeDisposable.clear()
        compositeDisposable.add(
                api.module(moduleId, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            itemView.findViewById<ContentLoadingProgressBar>(R.id.loadingProgress).hide()
                            adapter.items = response.data.content
                            // A response with no filter leaves the current tabs and spinners as
                            // they are.
                            response.data.filter?.let { filter -> bindFilter(filter, keepTab = true) }
                        }, { error ->
                            itemView.findViewById<ContentLoadingProgressBar>(R.id.loadingProgress).hide()
                            error.printStackTrace()
                            // On failure the strip stays empty; the filters are left unchanged.
                            adapter.items = emptyList()
                        })
        )
    }
}
