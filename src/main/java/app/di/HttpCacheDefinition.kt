package app.di

import java.io.File
import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// The argument is not used; the cache size is fixed at 100 MB.
fun httpCacheDefinition(id: Long): Function2<Scope, DefinitionParameters, Cache> =
    { scope: Scope, parameters: DefinitionParameters ->
        Cache(File(scope.androidContext().cacheDir, "exampleapp_net_cache"), 104857600L)
    }
