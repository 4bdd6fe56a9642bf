/*
 * Builds ReadStatusCache, internal to the module, from two dependencies each resolved by type from
 * the scope.
 */
package app.di

import app.reading.ReadStatusCache
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val ReadStatusCacheDefinition: Scope.(parameters: DefinitionParameters) -> ReadStatusCache = {
    ReadStatusCache(
        get(),
        get(),
    )
}
