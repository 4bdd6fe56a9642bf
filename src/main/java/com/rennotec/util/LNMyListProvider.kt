/*
 * Adapts the base my-list provider so that its raw list data is exposed as a video modules page,
 * whose add-to-list label comes from the translations manager.
 */
package com.rennotec.util

import ag.sportradar.android.spott.api.model.ModulesPage
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.TranslationsManager.Companion.getString
import ag.sportradar.android.spott.io.TranslationsManager.Companion.retrieveTranslations
import ag.sportradar.spott.mpp.api.MPPApiRepository
import ag.sportradar.spott.mpp.api.pojo.MPPMyListResponse.Companion.toVideoModules
import ag.sportradar.spott.mpp.mylist.MyListBaseProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.rennotec.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

/**
 * By default the base provider gets GlobalScope and Dispatchers.IO as its scope and context.
 */
class LNMyListProvider constructor(
    repository: MPPApiRepository,
    private val translationsManager: TranslationsManager,
    scope: CoroutineScope = GlobalScope,
    scopeContext: CoroutineContext = Dispatchers.IO
) : MyListBaseProvider(repository, scope, scopeContext) {

    /**
     * The custom getter builds a new Transformations.map on every read, so each caller gets its
     * own LiveData. The mapping runs whenever _myList emits, and each emission looks up the
     * "app_mylist_add" key with the content_add_mylist string as the other argument.
     */
    override val myListModule: LiveData<ModulesPage> get() =
        Transformations.map(
            _myList
        ) { myList ->
            myList.toVideoModules(
                translationsManager.retrieveTranslations(
                    "app_mylist_add",
                    translationsManager.getString(R.string.content_add_mylist)
                )
            )
        }

}
