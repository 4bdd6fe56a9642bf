/*
 * Builds a RecordTrackingActivityUseCase from the scope's InteractionService, FileStore and
 * GetStoriesAndAdsWithStatus. The last is the type PresenterFactory constructs. Definition
 * parameters are ignored.
 */
package app.di

import app.activity.RecordTrackingActivityUseCase
import interaction.InteractionService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import scheduling.FileStore
import app.stories2.GetStoriesAndAdsWithStatus

object PagerItemFactory : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        return RecordTrackingActivityUseCase(
            scope.get<InteractionService>(),
            scope.get<FileStore>(),
            scope.get<GetStoriesAndAdsWithStatus>()
        )
    }
}
