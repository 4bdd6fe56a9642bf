/*
 * Builds StoriesWithAdsDependencies for Koin from two dependencies, each resolved by type from the
 * scope.
 */
package app.di

import app.stories2.StoriesWithAdsDependencies
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val StoriesWithAdsDependenciesDefinition: Scope.(parameters: DefinitionParameters) -> StoriesWithAdsDependencies = {
    StoriesWithAdsDependencies(
        get(),
        get(),
    )
}
