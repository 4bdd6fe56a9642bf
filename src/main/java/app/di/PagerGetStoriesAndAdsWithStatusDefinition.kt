/*
 * Builds GetStoriesAndAdsWithStatus for the pager; each of its four constructor arguments is
 * resolved by type from the scope, and parameters go unused.
 */
package app.di

import app.stories2.GetStoriesAndAdsWithStatus
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

fun pagerGetStoriesAndAdsWithStatusDefinition(): Function2<Scope, DefinitionParameters, GetStoriesAndAdsWithStatus> =
    { scope: Scope, parameters: DefinitionParameters ->
        GetStoriesAndAdsWithStatus(scope.get(), scope.get(), scope.get(), scope.get())
    }
