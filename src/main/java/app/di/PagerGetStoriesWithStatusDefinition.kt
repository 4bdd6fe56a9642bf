/*
 * Builds GetStoriesWithStatus for the pager; both constructor arguments are resolved by type from
 * the scope, and parameters are ignored.
 */
package app.di

import app.stories2.GetStoriesWithStatus
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

fun pagerGetStoriesWithStatusDefinition(): Function2<Scope, DefinitionParameters, GetStoriesWithStatus> =
    { scope: Scope, parameters: DefinitionParameters ->
        GetStoriesWithStatus(scope.get(), scope.get())
    }
