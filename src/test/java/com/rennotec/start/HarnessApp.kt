package com.rennotec.start

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.rennotec.LNApp
import org.robolectric.Robolectric

/**
 * The application as the host starts it: the replacement server is up and the clients' base URL
 * settings point at it before the app starts. Android creates the manifest's content providers
 * (Firebase's, Picasso's, the stories SDK's, WorkManager's) before Application.onCreate;
 * Robolectric doesn't, so this does, and then hands over to the app as it is.
 */
class HarnessApp : LNApp() {
    override fun onCreate() {
        StartHarness.server
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        super.onCreate()
    }
}
