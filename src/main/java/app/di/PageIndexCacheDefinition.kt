/*
 * Builds PageIndexCache, internal to the module, from one dependency resolved by type from the
 * scope.
 */
package app.di

import app.reading.PageIndexCache
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val PageIndexCacheDefinition: Scope.(parameters: DefinitionParameters) -> PageIndexCache = {
    PageIndexCache(
        get(),
        )
}
