package app.di

import java.io.File
import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// maxSize is the cache size in bytes.
fun httpCacheDefinition(maxSize: Long): Function2<Scope, DefinitionParameters, Cache> =
    { scope: Scope, parameters: DefinitionParameters ->
        Cache(File(scope.androidContext().cacheDir, "exampleapp_net_cache"), maxSize)
    }
