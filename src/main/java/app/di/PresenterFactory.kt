/*
 * Assembles GetStoriesAndAdsWithStatus from the story source, the ad source, the
 * CombineStoriesWithAds step and the status repository, all taken from the scope. Parameters
 * passed to the definition are ignored.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.reading.StatusRepository
import app.stories2.CombineStoriesWithAds
import app.stories2.GetAds
import app.stories2.GetStories
import app.stories2.GetStoriesAndAdsWithStatus

object PresenterFactory : (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): Any {
        return GetStoriesAndAdsWithStatus(
            scope.get<GetStories>(),
            scope.get<GetAds>(),
            scope.get<CombineStoriesWithAds>(),
            scope.get<StatusRepository>(),
        )
    }
}
