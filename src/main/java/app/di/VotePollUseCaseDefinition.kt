/*
 * Builds VotePollUseCase in the ScopeDefinition form from four use cases and StoriesLoader, each
 * fetched from the scope by its explicit type, in constructor order.
 */
package app.di

import app.activity.AddPollDataUseCase
import app.activity.CreateUserActivityUseCase
import app.activity.ProcessUserActivityUseCase
import app.stories.StoriesLoader
import app.usecases.SaveEngagementUseCase
import app.usecases.VotePollUseCase

val votePollUseCaseDefinition : ScopeDefinition = { scope, parameters ->
    VotePollUseCase(
        scope.get<SaveEngagementUseCase>(),
        scope.get<ProcessUserActivityUseCase>(),
        scope.get<CreateUserActivityUseCase>(),
        scope.get<AddPollDataUseCase>(),
        scope.get<StoriesLoader>()
    )
}
