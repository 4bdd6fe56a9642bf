/*
 * Builds StoryExistsChecker for the row from one dependency resolved by type from the scope.
 */
package app.di

import app.stories2.StoryExistsChecker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val RowStoryExistsCheckerDefinition: Scope.(parameters: DefinitionParameters) -> StoryExistsChecker = {
    StoryExistsChecker(
        get(),
    )
}
