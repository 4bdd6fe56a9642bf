/*
 * Test fixtures that build the content API repository through the app's NetworkModule providers,
 * and a helper that drives Robolectric's main looper until a LiveData holds an acceptable value.
 * translations wraps contentRepository, so each call builds a fresh HTTP client, Retrofit instance
 * and repository.
 */
package com.rennotec.ui

import ag.sportradar.android.spott.api.ApiRepository
import ag.sportradar.android.spott.api.parser.GsonParser
import ag.sportradar.android.spott.di.NetworkModule
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.settings.LanguageSetting
import ag.sportradar.android.spott.settings.PortalSetting
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import org.robolectric.Shadows.shadowOf

/** The content API repository and translations as the app builds them, on ln.baseUrl.content. */
fun contentRepository(context: Context): ApiRepository {
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    val gson = GsonParser.create()
    val client = NetworkModule.provideHttpClient(NetworkModule.provideHttpLogging())
    // The base URL is read from the system property each time a repository is built, so that
    // property has to be set before this runs.
    val retrofit = NetworkModule.provideRetrofit(client, System.getProperty("ln.baseUrl.content") + "/api/v2", gson)
    return NetworkModule.provideApiRepository(
        NetworkModule.provideApiServiceCor(retrofit), gson, PortalSetting(prefs), LanguageSetting(prefs, context)
    )
}

fun translations(context: Context) = TranslationsManager(context, contentRepository(context))

/** Observes until the LiveData holds a value that [done] accepts, running the main looper meanwhile. */
fun <T> LiveData<T>.await(done: (T) -> Boolean = { true }): T {
    // The empty observer keeps the LiveData active, so sources that only load while observed start
    // producing values. It is never removed.
    observeForever { }
    // There are at most 2000 rounds with a 10 ms sleep each, roughly 20 seconds plus looper work,
    // before the helper gives up.
    repeat(2000) {
        // Idling the paused main looper runs posted work, such as postValue, so that value
        // reflects it.
        shadowOf(Looper.getMainLooper()).idle()
        value?.let { if (done(it)) return it }
        Thread.sleep(10)
    }
    throw AssertionError("no value")
}
