/*
 * Builds StoryFinder for Koin from one dependency resolved by type; definition parameters are
 * ignored.
 */
package app.di

import app.stories2.StoryFinder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

fun storyFinderDefinition(): Function2<Scope, DefinitionParameters, StoryFinder> = { scope: Scope, parameters: DefinitionParameters ->
    StoryFinder(scope.get())
}
