package app.di

import java.io.File
import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// The argument is not used; the cache size is fixed at 100 MB.
fun httpCacheDefinition(id: Long): Function2<Scope, DefinitionParameters, Cache> =
    { p1: Scope, p2: DefinitionParameters ->
        Cache(File(p1.androidContext().cacheDir, "exampleapp_net_cache"), 104857600L)
    }
