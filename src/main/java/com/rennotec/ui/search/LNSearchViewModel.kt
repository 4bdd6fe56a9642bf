/*
 * Exposes the module list for a search screen, driven by a query stored in SavedStateHandle under
 * KEY_SEARCH. search() writes that query, and `modules` switches on it. Queries of at least
 * QUERY_MIN_LENGTH characters run a repository search, drop items failing isNotATest and group the
 * rest into lanes with SearchDataBinder. Shorter queries fall back to the page whose id is saved
 * under "page_id_". searchHint supplies the translated input hint.
 */
package com.rennotec.ui.search

import ag.sportradar.android.spott.api.ApiRepository
import ag.sportradar.android.spott.api.model.ModulesPage
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.TranslationsManager.Companion.retrieve
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.rennotec.ui.base.viewmodel.BaseViewModel
import com.rennotec.util.LNUtils.isNotATest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import timber.log.Timber

class LNSearchViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    repository: ApiRepository,
    private val dataBinder: SearchDataBinder,
    private val translationsManager: TranslationsManager
) : BaseViewModel() {

    companion object {
        const val KEY_SEARCH = "key_search_"

        private const val QUERY_MIN_LENGTH = 3
    }

    val searchHint: LiveData<String> = translationsManager
        .translationsData
        .map { it.retrieve("app_search_default_input") }

    /**
     * Reloads whenever the saved page id changes. Errors are logged and replaced with an empty
     * ModulesPage, so the fallback still emits a value.
     */
    private val initialModules = savedStateHandle.getLiveData<Int>("page_id_")
        .switchMap {
            repository.getPage(it)
                .catch { Timber.w(it); emit(ModulesPage()) }
                .observeStates()
                .asLiveData()
        }

    private val searchQuery: LiveData<String> = savedStateHandle.getLiveData(KEY_SEARCH)

    private val searchFlow: (String) -> Flow<ModulesPage> = { query ->
        repository
            .search(query, !"prod".contains("stage", ignoreCase = true))
            .map { data -> data.copy(data = data.data?.filter { it.isNotATest() }) }
            .map { content -> dataBinder.createSearchModules(content) }
            .observeStates()
    }

    /**
     * The getter builds a new switchMap on every access, so callers should read it once and
     * observe that instance. Example: "ab" has 2 characters and shows initialModules, while "abc"
     * has 3 and runs searchFlow.
     */
    val modules: LiveData<ModulesPage>
        get() = searchQuery.switchMap { query ->
            query.takeIf { it.length >= QUERY_MIN_LENGTH }
                ?.let { searchFlow(it).asLiveData() } ?: initialModules
        }

    /**
     * With no argument it writes the currently saved query back, which emits it again to
     * searchQuery observers. A null query is stored as "", which falls back to initialModules. It
     * always returns true.
     */
    fun search(query: String? = savedStateHandle.get<String>(KEY_SEARCH)): Boolean {
        savedStateHandle.set(KEY_SEARCH, query.orEmpty())
        return true
    }

}
