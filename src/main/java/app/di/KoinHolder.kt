package app.di

import org.koin.core.KoinApplication

// The SDK's own Koin application, created by StorytellerProvider.
object KoinHolder {
    lateinit var koinApplication: KoinApplication
}
