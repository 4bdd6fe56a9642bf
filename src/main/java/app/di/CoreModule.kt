/*
 * Registers the shared logger, JSON instance and caches as Koin singletons. Each is built on first
 * resolution and then reused.
 */
package app.di

import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.squareup.picasso.LruCache
import kotlinx.serialization.json.Json
import app.logging.LoggingService
import okhttp3.Cache
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val coreModule: Module = module {
    single<LoggingService>(definition = def(LoggerDefinition))
    single<Json>(definition = def(JsonProvider))
    // This is the unnamed LruCache, so a plain get<LruCache>() returns it rather than the fast
    // one.
    single<LruCache>(definition = def(MemoryCacheDefinition))
    // Second LruCache, reached only through named("fast"); its size is 15 * 960 * 960 =
    // 13,824,000.
    single<LruCache>(named("fast"), definition = lruCacheDefinition(15 * 960 * 960))
    // 100L keeps the product a Long: 104,857,600.
    single<Cache>(definition = httpCacheDefinition(100L * 1024 * 1024))
    // 20L * 1024 * 1024 = 20,971,520 bytes, a fifth of the HTTP cache size.
    single<SimpleCache>(definition = videoCacheDefinition(20L * 1024 * 1024)) // 20 MB
}
