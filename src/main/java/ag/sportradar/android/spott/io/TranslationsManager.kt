/*
 * Serves translated strings that a repository fetches, both as LiveData and as direct lookups. A
 * timestamp trigger feeds a switchMap. Each new timestamp starts a fresh liveData block, which
 * emits an empty placeholder and then the repository result into translationsData. The companion
 * extensions read translationsData's current value without waiting. They fall back to
 * TranslationManager.data and then to a caller default. The live variants map each emission and
 * resolve string resources through the injected context.
 */
package ag.sportradar.android.spott.io

import ag.sportradar.android.spott.api.ApiRepository
import ag.sportradar.android.spott.api.model.Translations
import ag.sportradar.android.spott.api.model.TranslationsData

import android.content.Context

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import javax.inject.Inject

/**
 * Manages Translations
 * @see TranslationsData
 *
 */
class TranslationsManager @Inject constructor(
    private val context: Context,
    repository: ApiRepository
) {

    /**
     * Holds the time of the latest request. Because it starts with a value, a fetch begins as soon
     * as translationsData is first observed.
     */
    private val translationsDataUpdateRequest =
        MutableLiveData(System.currentTimeMillis())

    /**
     * Fetched translations data
     */
    val translationsData: LiveData<TranslationsData> =
        Transformations.switchMap(translationsDataUpdateRequest) {
            liveData {
                // Observers get data at once, and lookups return their defaults until the fetch
                // completes, including after each refresh.
                emit(TranslationsData(emptyMap()))
                emit(repository.getTranslations())
            }
        }

    /**
     * Requests a fresh fetch of the translations
     */
    fun refreshTranslations() {
        // setValue must run on the main thread. The new value makes switchMap drop the running
        // block and start another.
        translationsDataUpdateRequest.value = System.currentTimeMillis()
    }

    /**
     * Live translation for [key], falling back to the string resource [defaultRes]
     * when the key has no translation
     */
    fun getData(key: String, @StringRes defaultRes: Int): LiveData<String> =
        Transformations.map(translationsData) { data -> data.retrieve(key, getString(defaultRes)) }

    companion object {
        /**
         * The default resource is resolved even when the key has a translation.
         */
        fun TranslationsManager.retrieve(translatable: Translatable): String =
            retrieve(translatable.key, getString(translatable.defaultRes))

        /**
         * Without waiting, it returns the default when translationsData has no value yet and
         * TranslationManager.data is null, or when the key is absent. An example is the empty
         * placeholder, which returns "".
         */
        fun TranslationsManager.retrieve(
            key: String,
            default: String = ""
        ): String = (translationsData.value ?: TranslationManager.data)
            ?.retrieve(key, default)
            ?: default

        fun TranslationsData.retrieve(
            key: String,
            default: String = ""
        ): String = this[key] ?: default

        /**
         * Context.getString throws Resources.NotFoundException for an unknown id.
         */
        fun TranslationsManager.getString(@StringRes resId: Int): String = context.getString(resId)

        fun TranslationsManager.retrieveTranslations(
            key: String,
            default: String = key
        ): Translations<String> {
            // The default for default is the key itself, so a missing "title" yields a new
            // Translations with "title" stored under "title".
            return (translationsData.value ?: TranslationManager.data)
                ?.translations
                ?.get(key)
                ?: Translations<String>().also {
                    it[key] = default
                }
        }

        /**
         * The resource is resolved again on every emission.
         */
        fun TranslationsManager.getLiveTranslation(
            key: String,
            default: Int
        ): LiveData<String> = Transformations.map(translationsData) { data ->
            data.retrieve(key, getString(default))
        }

        fun TranslationsManager.getLiveTranslation(
            key: String,
            default: String
        ): LiveData<String> = Transformations.map(translationsData) { data ->
            data.retrieve(key, default)
        }
    }
}
