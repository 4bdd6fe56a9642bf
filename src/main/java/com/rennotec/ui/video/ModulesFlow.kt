/*
 * Turns each content page from an upstream flow into a modules page, using a translated label for
 * the related-content section. Collecting this flow collects the upstream once. Each upstream page
 * becomes exactly one emitted modules page, in the same order.
 */
package com.rennotec.ui.video

import ag.sportradar.android.spott.api.model.ContentPage
import ag.sportradar.android.spott.api.model.ModulesPage
import ag.sportradar.android.spott.io.TranslationsManager
import com.rennotec.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModulesFlow(private val flow: Flow<ContentPage>, private val translationsManager: TranslationsManager) :
    Flow<ModulesPage> {

    override suspend fun collect(collector: FlowCollector<ModulesPage>) =
        flow.collect(object : FlowCollector<ContentPage> {
            override suspend fun emit(value: ContentPage) {
                // The label is looked up by its translation key, and the text of the
                // content_related string resource is passed along with that key.
                val modulePage = ContentPage.toVideoModules(
                    value,
                    TranslationsManager.retrieveTranslations(
                        translationsManager,
                        "mobile_app_app_more_like_this",
                        TranslationsManager.getString(translationsManager, R.string.content_related)
                    )
                )
                // Emitting suspends until the downstream collector has handled the page, so the
                // next upstream page is not processed early.
                collector.emit(modulePage)
            }
        })
}
