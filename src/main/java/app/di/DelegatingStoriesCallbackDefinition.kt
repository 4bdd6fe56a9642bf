/*
 * Builds a DelegatingStoriesCallback for Koin with no dependencies; scope and parameters go
 * unused.
 */
package app.di

import app.story.ui.DelegatingStoriesCallback
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

fun delegatingStoriesCallbackDefinition(): Function2<Scope, DefinitionParameters, DelegatingStoriesCallback> =
    { _, _ -> DelegatingStoriesCallback() }
