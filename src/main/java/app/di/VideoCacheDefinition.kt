package app.di

import cache.CacheEvictor
import cache.VideoCache
import datasource.HttpDataSourceFactory
import java.io.File
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// The argument is not used; the cache size is fixed at 20 MB.
fun videoCacheDefinition(id: Long): Function2<Scope, DefinitionParameters, VideoCache> =
    { p1: Scope, p2: DefinitionParameters ->
        VideoCache(
            File(p1.androidContext().cacheDir, "exampleapp_video_cache"),
            CacheEvictor(20971520L),
            HttpDataSourceFactory(p1.androidContext()),
            null,
            false,
            false
        )
    }
