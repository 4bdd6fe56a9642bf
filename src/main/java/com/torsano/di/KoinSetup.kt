package com.torsano.di

import android.content.Context
import app.di.AppModules
import app.di.NetworkModule2
import app.di.PicassoModule
import app.di.StoryKoinModules
import app.di.StoryModules
import app.di.StorytellerModules
import di.coreModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * Passed to koinApplication() as its setup function.
 */
class KoinSetup(private val context: Context) : (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {
        // The application context keeps Koin from holding a shorter-lived context.
        koinApplication.androidContext(context.applicationContext)
        koinApplication.modules(
            coreModule,
            NetworkModule2.module,
            StoryModules.storyModule,
            StorytellerModules.module,
            StoryKoinModules.appModule,
            AppModules.viewModelModule,

            PicassoModule.picassoModule,
        )
    }
}
