/*
 * Builds a StoryExistsChecker over the GetStoriesAndAds resolved from the scope and ignores the
 * definition parameters.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.stories2.GetStoriesAndAds
import app.stories2.StoryExistsChecker

object ScopeDelegateFactory : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        return StoryExistsChecker(scope.get<GetStoriesAndAds>())
    }
}
