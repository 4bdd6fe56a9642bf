package app.di

import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// maxSize is the cache size in bytes.
fun videoCacheDefinition(maxSize: Long): Function2<Scope, DefinitionParameters, SimpleCache> =
    { scope: Scope, parameters: DefinitionParameters ->
        SimpleCache(
            File(scope.androidContext().cacheDir, "exampleapp_video_cache"),
            LeastRecentlyUsedCacheEvictor(maxSize),
            ExoDatabaseProvider(scope.androidContext()),
            null,
            false,
            false
        )
    }
