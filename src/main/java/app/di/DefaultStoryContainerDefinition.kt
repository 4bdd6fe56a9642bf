/*
 * Koin definition factory whose lambda ignores scope and parameters and builds a new
 * DefaultStoryContainer on each call.
 */
package app.di

import app.stories.DefaultStoryContainer
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

fun defaultStoryContainerDefinition(): Function2<Scope, DefinitionParameters, DefaultStoryContainer> = { _, _ ->
    DefaultStoryContainer()
}
