/*
 * Wraps one scope-resolved dependency, typed by its constructor, in a PicassoPreloader.
 */
package app.di

import app.storyteller.upload.PicassoPreloader

val ImageLoaderDefinition2 : ScopeDefinition = { scope, parameters ->
    PicassoPreloader(
    scope.get()
    )
}
