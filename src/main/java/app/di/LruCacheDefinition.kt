package app.di

import com.squareup.picasso.LruCache
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// The argument is not used; the cache size is fixed.
fun lruCacheDefinition(id: Int): Function2<Scope, DefinitionParameters, LruCache> =
    { p1: Scope, p2: DefinitionParameters -> LruCache(13824000) }
