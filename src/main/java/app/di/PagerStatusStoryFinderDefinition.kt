/*
 * Builds StatusStoryFinder for the pager from one dependency resolved by type, the same way
 * RowStatusStoryFinderDefinition builds it.
 */
package app.di

import app.stories2.StatusStoryFinder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

fun pagerStatusStoryFinderDefinition(): Function2<Scope, DefinitionParameters, StatusStoryFinder> = { scope: Scope, parameters: DefinitionParameters ->
    StatusStoryFinder(scope.get())
}
