package app.di

import app.stories.ApiServiceHolder
import app.stories.AdRepository
import app.stories.ImageLoader
import app.stories.PollRepository
import app.stories.SettingsStore
import app.stories.StoryRepository
import kotlin.Unit
import kotlin.jvm.functions.Function1
import org.koin.dsl.ScopeDSL

/**
 * Each type gets one instance per scope. The type argument, not the definition's name, is the key
 * that get() looks up.
 */
fun appModuleDefinition(): Function1<ScopeDSL, Unit> = { dsl: ScopeDSL ->
    dsl.scoped<ApiServiceHolder>(definition = sessionRepositoryDefinition())
    dsl.scoped<AdRepository>(definition = storySessionDefinition())
    dsl.scoped<ImageLoader>(definition = imageLoaderDefinition())
    dsl.scoped<PollRepository>(definition = viewedStoriesDefinition())
    dsl.scoped<SettingsStore>(definition = clockHelperDefinition())
    dsl.scoped<StoryRepository>(definition = httpSessionDefinition())
}
