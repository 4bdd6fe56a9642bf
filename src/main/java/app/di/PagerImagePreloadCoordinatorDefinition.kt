package app.di

import app.storyteller.upload.ImagePreloadService
import app.stories2.ImagePreloadCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The second lookup is keyed on ImagePreloadService itself, whatever type the constructor
 * parameter declares.
 */
fun pagerImagePreloadCoordinatorDefinition(): Function2<Scope, DefinitionParameters, ImagePreloadCoordinator> =
    { p1: Scope, p2: DefinitionParameters ->
        ImagePreloadCoordinator(p1.get(), p1.get<ImagePreloadService>())
    }
