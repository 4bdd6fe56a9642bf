package app.di

import cache.VideoCache
import com.squareup.picasso.LruCache
import kotlinx.serialization.json.Json
import logger.Logger
import app.logging.LoggingService
import okhttp3.Cache
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val coreModule: Module = module {
    single<LoggingService>(definition = LoggerDefinition)
    single<Json>(definition = JsonProvider)
    single<LruCache>(definition = MemoryCacheDefinition)
    // Second LruCache, reached only through named("fast"); its size is 15 * 960 * 960 =
    // 13,824,000.
    single<LruCache>(named("fast"), definition = LruCacheDefinition(15 * 960 * 960))
    single<Logger>(definition = LoggerDefinition2)
    // 100L keeps the product a Long: 104,857,600.
    single<Cache>(definition = HttpCacheDefinition(100L * 1024 * 1024))
    single<VideoCache>(definition = VideoCacheDefinition(20L * 1024 * 1024)) // 20 MB
}
