/*
 * Builds StatusStoryFinder for the row from one dependency resolved by type from the scope.
 */
package app.di

import app.stories2.StatusStoryFinder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val RowStatusStoryFinderDefinition: Scope.(parameters: DefinitionParameters) -> StatusStoryFinder = {
    StatusStoryFinder(
        get(),
    )
}
