/*
 * Creates a VideoCacheManager from the Android context plus two dependencies its constructor types
 * select.
 */
package app.di

import app.storyteller.upload.VideoCacheManager
import org.koin.android.ext.koin.androidContext

val RepositoryDefinition2 : ScopeDefinition = { scope, parameters ->

    VideoCacheManager(
        scope.androidContext(),
        scope.get(),
        scope.get()
    )
}
