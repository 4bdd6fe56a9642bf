/*
 * Supplies a Koin scope setup as a value: applying the returned lambda to a ScopeDSL registers six
 * scoped definitions, one for each listed type.
 */
package app.di

import app.stories.ApiServiceHolder
import app.stories.AdRepository
import app.stories.ImageLoader
import app.stories.PollRepository
import app.stories.SettingsStore
import app.stories.StoryRepository
import kotlin.Unit
import org.koin.dsl.ScopeDSL

/**
 * Nothing is registered until the lambda is applied, and being scoped, each scope instance keeps
 * one instance per type.
 */
fun appModuleDefinition(): Function1<ScopeDSL, Unit> = { dsl: ScopeDSL ->
    dsl.scoped<ApiServiceHolder>(definition = def(ViewedStoriesDefinition))
    dsl.scoped<AdRepository>(definition = def(StorySessionDefinition))
    dsl.scoped<ImageLoader>(definition = def(ClockHelperDefinition))
    dsl.scoped<PollRepository>(definition = def(ImageLoaderDefinition))
    dsl.scoped<SettingsStore>(definition = defaultStoryContainerDefinition())
    dsl.scoped<StoryRepository>(definition = def(SessionRepositoryDefinition))
}
