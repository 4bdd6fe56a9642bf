package app.di

import org.koin.core.definition.Definition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// The form of the SDK's Koin definitions.
typealias ScopeDefinition = (Scope, DefinitionParameters) -> Any

// Registers a definition under the type T that it builds.
@Suppress("UNCHECKED_CAST")
fun <T> def(definition: (Scope, DefinitionParameters) -> Any): Definition<T> = { definition(this, it) as T }
