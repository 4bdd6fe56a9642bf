/*
 * Registers three scoped delegating objects and binds each to a second type. Consumers can then
 * request the interface rather than the concrete class.
 */
package app.di

import org.koin.dsl.ScopeDSL
import org.koin.dsl.binds
import app.story.ui.ClientStoryService
import app.story.ui.ContentDelegate
import app.story.ui.DelegatingActivityListener
import app.story.ui.DelegatingStoriesCallback
import app.story.ui.DelegatingStoryListener
import app.story.ui.StoryState

object LorreVanEventBinder : (ScopeDSL) -> Unit {
    override fun invoke(dsl: ScopeDSL) {
        // A scoped definition yields one instance per scope. Within one scope, lookups for
        // ClientStoryService and for DelegatingStoriesCallback therefore return the same object.
        dsl.scoped<DelegatingStoriesCallback>(definition = delegatingStoriesCallbackDefinition()).binds(arrayOf(ClientStoryService::class, DelegatingStoriesCallback::class))
        dsl.scoped<DelegatingActivityListener>(definition = delegatingActivityListenerDefinition()).binds(arrayOf(DelegatingActivityListener::class, ContentDelegate::class))
        dsl.scoped { DelegatingStoryListener() }.binds(arrayOf(DelegatingStoryListener::class, StoryState::class))
    }
}
