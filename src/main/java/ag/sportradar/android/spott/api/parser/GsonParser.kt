/*
 * Builds a Gson that reads the app's API models through custom adapters for Joda DateTime,
 * ModulesPage, MixedList, TranslationsData and Filter. Each adapter is keyed by its exact class,
 * so the order of registration does not change which adapter handles a type.
 */
package ag.sportradar.android.spott.api.parser

import ag.sportradar.android.spott.api.adapter.DateTimeTypeAdapter
import ag.sportradar.android.spott.api.adapter.FilterDeserializier
import ag.sportradar.android.spott.api.adapter.MixedListDeserializer
import ag.sportradar.android.spott.api.adapter.ModulesPageDeserializer
import ag.sportradar.android.spott.api.adapter.TranslationsFeedDeserializer
import ag.sportradar.android.spott.api.model.Filter
import ag.sportradar.android.spott.api.model.MixedList
import ag.sportradar.android.spott.api.model.ModulesPage
import ag.sportradar.android.spott.api.model.TranslationsData

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import org.joda.time.DateTime

object GsonParser {
    /**
     * Returns a new Gson on every call. CoreModule.provideGson registers the same five adapters,
     * adds pretty printing and shares one instance.
     */
    fun create(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(
                DateTime::class.java,
                DateTimeTypeAdapter()
            )
            .registerTypeAdapter(
                ModulesPage::class.java,
                ModulesPageDeserializer()
            )
            .registerTypeAdapter(
                MixedList::class.java,
                MixedListDeserializer()
            )
            .registerTypeAdapter(
                TranslationsData::class.java,
                TranslationsFeedDeserializer()
            )
            .registerTypeAdapter(
                Filter::class.java,
                FilterDeserializier()
            )
            .create()
    }
}
