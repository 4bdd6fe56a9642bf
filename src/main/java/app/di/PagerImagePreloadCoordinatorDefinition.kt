/*
 * Builds ImagePreloadCoordinator for the pager: the first argument is resolved by its parameter
 * type, and the second is fetched explicitly as ImagePreloadService.
 */
package app.di

import app.storyteller.upload.ImagePreloadService
import app.stories2.ImagePreloadCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

fun pagerImagePreloadCoordinatorDefinition(): Function2<Scope, DefinitionParameters, ImagePreloadCoordinator> =
    { scope: Scope, parameters: DefinitionParameters ->
        ImagePreloadCoordinator(scope.get(), scope.get<ImagePreloadService>())
    }
