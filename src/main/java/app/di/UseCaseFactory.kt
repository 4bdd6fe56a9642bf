/*
 * Builds an ImagePreloadCoordinator from two scope-resolved dependencies, typed by its
 * constructor.
 */
package app.di

import app.stories2.ImagePreloadCoordinator

val rowImagePreloadCoordinatorDefinition : ScopeDefinition = { scope, parameters ->
    ImagePreloadCoordinator(scope.get(), scope.get())
}
