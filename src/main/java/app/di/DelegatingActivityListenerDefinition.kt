/*
 * Builds a DelegatingActivityListener for Koin with no dependencies; scope and parameters go
 * unused.
 */
package app.di

import app.story.ui.DelegatingActivityListener
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

fun delegatingActivityListenerDefinition(): Function2<Scope, DefinitionParameters, DelegatingActivityListener> =
    { _, _ -> DelegatingActivityListener() }
