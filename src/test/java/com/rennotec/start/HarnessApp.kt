package com.rennotec.start

import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.ui.module.item.storyteller.ModuleStoryTellerViewHolder
import ag.sportradar.android.spott.util.DeeplinkUtils
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import app.di.KoinHolder
import app.di.StoryKoinModules
import app.di.storytellerAppModule
import app.di.coreModule
import app.di.storiesNetworkModule
import app.di.picassoModule
import app.di.storyModule
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.rennotec.LNApp
import com.squareup.picasso.Picasso
import org.koin.core.module.Module
import org.robolectric.Robolectric

/**
 * The application as the host starts it: the replacement server is up and the clients' base URL
 * settings point at it before the app starts. Android creates the manifest's content providers
 * (Firebase's, Picasso's, the stories SDK's, WorkManager's) before Application.onCreate;
 * Robolectric doesn't, so this does, and then hands over to the app as it is.
 *
 * Robolectric gives each test a new Application but keeps the JVM's static state, where a device
 * starts a new process: what the libraries and the app keep once per process is dropped first.
 */
class HarnessApp : LNApp() {
    override fun onCreate() {
        StartHarness.server.pointClientsHere() // other test classes point the settings at their own servers
        StartHarness.newProcess()
        newProcess()
        // Every device has an ANDROID_ID; Robolectric's has none.
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c3a9b2d4e71")
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        super.onCreate()
    }

    private fun newProcess() {
        // Picasso and Glide keep one instance per process, holding the first application.
        field(Picasso::class.java, "singleton").set(null, null)
        Glide.tearDown()
        FirebaseApp.clearInstancesForTest()
        DeviceKeyStore.install()
        // androidx.startup initialises WorkManager once per process.
        field(AppInitializer::class.java, "sInstance").set(null, null)
        field(WorkManagerImpl::class.java, "sDelegatedInstance").set(null, null)
        field(WorkManagerImpl::class.java, "sDefaultInstance").set(null, null)
        // The stories SDK's Koin graph: Koin marks a module loaded once per process.
        runCatching { KoinHolder.koinApplication.close() }
        listOf(coreModule, storiesNetworkModule, storyModule, storytellerAppModule, StoryKoinModules.appModule, picassoModule)
            .forEach { field(Module::class.java, "isLoaded").setBoolean(it, false) }
        // The app's own per-process state.
        TranslationManager.data = null
        DeeplinkUtils.deeplinkVideoId
        DeeplinkUtils.REDIRECT_TO_JOIN_LIVE = false
        ModuleStoryTellerViewHolder.hasStories = false
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
}
