/*
 * Returns a definition lambda that builds a new Logger on each call, ignoring scope and
 * parameters.
 */
package app.di

import logging.Logger
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

fun loggerDefinition2(): Function2<Scope, DefinitionParameters, Logger> = { _, _ ->
    Logger()
}
