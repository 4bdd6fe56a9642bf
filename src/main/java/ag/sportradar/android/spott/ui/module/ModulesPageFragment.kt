/*
 * Loads one page of modules by id through the app API on the io scheduler and delivers the result
 * on the main thread. On success or failure the loading state is cleared, then the page is bound
 * or the error is shown. Binding can insert a story-teller module at the top, sets a layout
 * manager and hands the list to the adapter. Resume, pause and view-destroy events are passed on
 * to each attached ModuleViewHolder. The page id and discovery flag come from arguments that
 * newInstance writes and that are read lazily on first use.
 */
package ag.sportradar.android.spott.ui.module

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.api.model.ModulesPage
import ag.sportradar.android.spott.api.model.Translations
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.isTablet
import ag.sportradar.android.spott.ui.base.BaseListPageFragment
import ag.sportradar.android.spott.ui.module.item.ModuleType
import ag.sportradar.android.spott.ui.module.item.ModuleViewHolder

import android.os.Bundle

import androidx.core.view.forEach
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ModulesPageFragment : BaseListPageFragment() {

    private val adapter = ModulesPageAdapter()

    override fun getAdapter() = adapter

    /**
     * Falls back to -1 when the fragment has no arguments bundle, as happens when it was not
     * created through newInstance.
     */
    private val pageId by lazy {
        arguments?.getInt("PageId") ?: -1
    }

    private val hasDiscoveryModule by lazy { arguments?.getBoolean("discovery_module_enabled") ?: false }

    override fun loadData() {
        disposables.add(
            app.api.getPage(pageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Both callbacks clear the loading state first, so the indicator is hidden
                    // whether the request succeeds or fails.
                    loading(false)
                    bind(it)
                }, {
                    loading(false)
                    displayError(it)
                })
        )
    }

    override fun onResume() {
        super.onResume()
        // Only children currently attached to the RecyclerView are visited, so holders that are
        // off screen or recycled get no callback.
        recyclerView.forEach {
            val holder = recyclerView.getChildViewHolder(it)
            (holder as? ModuleViewHolder<*>)?.onResume()
        }
    }

    override fun onPause() {
        // Runs before super.onPause so the holders pause while the fragment is still in its
        // resumed state.
        recyclerView.forEach {
            val holder = recyclerView.getChildViewHolder(it)
            (holder as? ModuleViewHolder<*>)?.onPause()
        }
        super.onPause()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the RecyclerView and its children can still be
        // reached.
        recyclerView.forEach {
            val holder = recyclerView.getChildViewHolder(it)
            (holder as? ModuleViewHolder<*>)?.onDestroy()
        }
        super.onDestroyView()
    }

    fun bind(modulesPage: ModulesPage) {
        if (hasDiscoveryModule) {
            // Inserts into the received page itself, at index 0, so the story-teller module always
            // comes first.
            modulesPage.add(0, getStoryTellerModule())
        }
        // Setting a new layout manager on each bind replaces whichever one was set before.
        recyclerView.layoutManager = createLayoutManager()
        adapter.modules = modulesPage
    }

    // Falls back to the bundled title when no translation was loaded
    private fun getStoryTellerModule(): Module.StoryTellerModule {

        // The result is null when the data, its translations or the key is missing, and the elvis
        // then uses an English-only copy of the bundled string.
        val name = TranslationManager.data?.translations?.let {
            return@let it["mobile_app_app_stories"]
        } ?: getDefaultTranslation(resources.getString(R.string.module_storyteller_title))

        return Module.StoryTellerModule(
            1337,
            "story-teller",
            null,
            name,
            null,
            mutableListOf()
        )
    }

    /**
     * The returned set holds the text under the "en" key only.
     */
    private fun getDefaultTranslation(text: String): Translations<String> {
        val translations = Translations<String>()
        translations.put("en", text)
        return translations
    }

    private fun bindWithContentBox(modulesPage: ModulesPage, contentBox: Module.ContentBoxContent) {
        // Copies the page so the list passed in is left unchanged.
        val page = ModulesPage()
        page.addAll(modulesPage)

        // Only Video entries of the content box are used; each is wrapped in its own SingleVideo
        // module with a fixed English title and added after the page's modules.
        val singleVideoContents = contentBox.content.filterIsInstance<Video>()
            .map { video ->
                return@map Module.SingleVideoContent(
                    id = ModuleType.SingleVideo.id,
                    type = ModuleType.SingleVideo.key,
                    layout = "default",
                    title = Translations<String>().also {
                        it.put("en", "Single-Video")
                    },
                    description = null,
                    content = video
                )
            }
        page.addAll(singleVideoContents)

        // if tablet, enable multi row layout
        val ctx = requireContext()
        val spanCount = if (getApp(ctx).isTablet) 3 else 1
        val layoutManager = GridLayoutManager(
            context, spanCount
        )
        // SingleVideo items take one column and every other item takes the full width; on a tablet
        // (span 3), three videos share a row while other modules fill all three columns.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) == ModuleType.SingleVideo.id) 1
                else spanCount
            }
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolling is checked, so scrolling back up never triggers loading.
                if (dy > 0) { // scrolling down
                    val lm = recyclerView.layoutManager as? GridLayoutManager
                    lm?.let {
                        val lastVisibleItem = lm.findLastCompletelyVisibleItemPosition()
                        val totalItemCount = lm.itemCount

                        // Fires once the last item is fully visible; with 10 items, that is when
                        // position 9 is completely shown.
                        if (lastVisibleItem + 1 == totalItemCount) {
                            loadMore()
                        }
                    }
                }
            }
        })
        adapter.modules = page
    }

    private fun loadMore() {
    }

    companion object {

        /**
         * Writes into the bundle it is given, so a bundle passed in by the caller is changed, and
         * it uses the same keys that pageId and hasDiscoveryModule read.
         */
        fun newInstance(
            pageId: Int,
            discoveryModuleEnabled: Boolean = false,
            arguments: Bundle = Bundle()
        ): ModulesPageFragment {
            arguments.putInt("PageId", pageId)
            arguments.putBoolean("discovery_module_enabled", discoveryModuleEnabled)
            return ModulesPageFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
