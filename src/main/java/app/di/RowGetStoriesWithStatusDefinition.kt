/*
 * Builds the row's GetStoriesWithStatus from the GetStories and StatusRepository that the scope
 * resolves, so both need definitions.
 */
package app.di

import app.reading.StatusRepository
import app.stories2.GetStories
import app.stories2.GetStoriesWithStatus

val rowGetStoriesWithStatusDefinition : ScopeDefinition = { scope, parameters ->
    val storiesProvider =  scope.get<GetStories>()
    val repository =  scope.get<StatusRepository>()
    GetStoriesWithStatus(storiesProvider, repository)
}
