/*
 * Keeps one shared TranslationsData; get returns it when cached is true and data is present,
 * otherwise fetches through the Api given to init and stores the result.
 */
package ag.sportradar.android.spott.io

import ag.sportradar.android.spott.api.Api
import ag.sportradar.android.spott.api.model.TranslationsData

import io.reactivex.Single

object TranslationManager {

    private lateinit var api: Api
    /**
     * JvmName renames the accessors to data(), so they don't clash with getData and setData on the
     * JVM.
     */
    @get:JvmName("data") @set:JvmName("data")
    var data: TranslationsData? = null

    fun getData(): TranslationsData? {
        return data
    }

    fun setData(data: TranslationsData?) {
        this.data = data
    }

    fun init(api: Api) {
        this.api = api
    }

    fun get(cached: Boolean = true): Single<TranslationsData> {
        if (cached) {
            data?.let { return Single.just(it) }
        }

        return api.getTranslations()
            .doOnSuccess { setData(it) }
    }

}
