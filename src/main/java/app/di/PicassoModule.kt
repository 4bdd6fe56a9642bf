package app.di

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Registers one OkHttp3Downloader and two Picasso singletons, the default one and one qualified as
 * "fast", each built by its own definition function.
 */
val picassoModule = module {
    single { OkHttp3Downloader(androidContext()) }
    single<Picasso> { picassoDefinition(this, it) as Picasso }
    single<Picasso>(named("fast")) { fastPicassoDefinition(this, it) as Picasso }
}
