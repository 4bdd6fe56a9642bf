package app.di

import app.stories2.GetStoriesAndAds
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Same construction as rowGetStoriesAndAdsDefinition: three dependencies resolved by type from
 * the scope.
 */
fun pagerGetStoriesAndAdsDefinition(): Function2<Scope, DefinitionParameters, GetStoriesAndAds> = { scope: Scope, parameters: DefinitionParameters ->
    GetStoriesAndAds(scope.get(), scope.get(), scope.get())
}
