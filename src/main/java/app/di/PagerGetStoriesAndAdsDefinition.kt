package app.di

import app.stories2.GetStoriesAndAds
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Same construction as rowGetStoriesAndAdsDefinition: three dependencies resolved by type from
 * the scope.
 */
fun pagerGetStoriesAndAdsDefinition(): Function2<Scope, DefinitionParameters, GetStoriesAndAds> = { p1: Scope, p2: DefinitionParameters ->
    GetStoriesAndAds(p1.get(), p1.get(), p1.get())
}
