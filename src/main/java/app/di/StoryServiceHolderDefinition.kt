/*
 * Builds StoryServiceHolder for Koin from one dependency resolved by type from the scope;
 * parameters are ignored.
 */
package app.di

import app.stories2.StoryServiceHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

fun storyServiceHolderDefinition(): Function2<Scope, DefinitionParameters, StoryServiceHolder> = { scope: Scope, parameters: DefinitionParameters ->
    StoryServiceHolder(scope.get())
}
