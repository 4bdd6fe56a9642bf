package app.di

import com.squareup.picasso.LruCache
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// maxSize is the cache size in bytes.
fun lruCacheDefinition(maxSize: Int): Function2<Scope, DefinitionParameters, LruCache> =
    { scope: Scope, parameters: DefinitionParameters -> LruCache(maxSize) }
