package app.di

import com.squareup.picasso.LruCache
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// The argument is not used; the cache size is fixed.
fun lruCacheDefinition(id: Int): Function2<Scope, DefinitionParameters, LruCache> =
    { scope: Scope, parameters: DefinitionParameters -> LruCache(13824000) }
