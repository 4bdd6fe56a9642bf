/*
 * Configures a Koin application as a function object: it binds the application Context and
 * registers the app's modules, including the Picasso module, in one modules call.
 */
package com.torsano.di

import android.content.Context
import app.di.AppModules
import app.di.StoryKoinModules
import app.di.storytellerAppModule
import app.di.coreModule
import app.di.storiesNetworkModule
import app.di.picassoModule
import app.di.storyModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

class KoinSetup(private val context: Context) : (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {
        // Only the application Context is bound, so the container never holds an Activity or other
        // short-lived Context passed in.
        koinApplication.androidContext(context.applicationContext)
        koinApplication.modules(
            coreModule,
            storiesNetworkModule,
            storyModule,
            storytellerAppModule,
            StoryKoinModules.appModule,
            AppModules.viewModelModule,

            picassoModule,
        )
    }
}
