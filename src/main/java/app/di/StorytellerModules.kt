/*
 * Declares the Koin module for the storyteller feature: app-wide singletons, two named scopes, and
 * per-owner scopes for the row view and the pager activity. Singletons are built once per Koin
 * application on first request. Scoped entries live only as long as the scope instance that owns
 * them.
 */
package app.di

import interaction.InteractionService
import interaction.InteractionState
import app.reading.AnalyticsTracker
import app.reading.PageIndexStore
import app.reading.ConfigStore
import app.reading.PrefsService
import app.reading.SettingsService
import app.reading.StatusRepository
import app.reading.StoryEventBus
import app.reading.StorytellerPrefsStore
import app.usecases.StorageServices
import scheduling.FileStore
import app.stories.StoriesLoader
import app.storyteller.poll.PlayerManager
import app.storyteller.settings.SettingsRepository
import app.storyteller.upload.ImagePreloadService
import app.storyteller.upload.VideoCacheManager
import app.story.ui.ShareLauncher
import app.story.ui.WebLinkManager
import com.google.android.exoplayer2.util.PriorityTaskManager
import com.torsano.ui.pager.StoryPagerActivity
import com.torsano.ui.row.StorytellerRowView
import download2.ContentDownloader
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

internal val storytellerAppModule: Module = module {
	// One StorytellerPrefsStore instance also answers requests for PrefsService, ConfigStore and
	// StoryEventBus, so all four types share the same object and state.
	single<StorytellerPrefsStore>(definition = JsonPreferencesDefinition) binds arrayOf(PrefsService::class, ConfigStore::class, StoryEventBus::class)
	single<StatusRepository>(definition = ReadStatusCacheDefinition)
	single<ImagePreloadService>(definition = def(ImageLoaderDefinition2))
	single<VideoCacheManager>(definition = def(RepositoryDefinition2))
	// Built inline with no dependencies, so every consumer in the application gets the same
	// PriorityTaskManager.
	single { PriorityTaskManager() }
	single<PlayerManager>(definition = def(PlaybackDefinition))
	single<FileStore>(definition = def(activityJobSchedulerDefinition))
	single<SettingsRepository>(definition = def(settingsRepositoryDefinition))
	single<SettingsService>(definition = def(serviceDefinition))
	single<InteractionState>(definition = CacheEntryDefinition)
	single<InteractionService>(definition = CacheIndexDefinition)
	single<ContentDownloader>(definition = NetworkClientDefinition)
	// NewInstanceFactory creates a new object per call, but single keeps the first result, so only
	// one instance is built.
	single<AnalyticsTracker>(definition = NewInstanceFactory)
	single<StorageServices>(definition = def(StoryInteractorDefinition))
	scope(categoryQualifier, appModuleDefinition())
	scope(delegatesQualifier, LorreVanEventBinder)
	scope<StorytellerRowView> {
		// Each StorytellerRowView scope gets its own StoriesLoader, kept for that scope's lifetime
		// and separate from the pager activity's loader.
		scoped<StoriesLoader>(definition = def(ScopedPresenterFactory2))
	}
	// StoriesLoader and PageIndexStore are shared within one pager activity's scope; the two factory
	// definitions build a new object on every request.
	scope<StoryPagerActivity> {
		scoped<StoriesLoader>(definition = def(ScopedPresenterFactoryAlt))
		scoped<PageIndexStore>(definition = PageIndexCacheDefinition)
		factory<ShareLauncher>(definition = ShareLauncherDefinition)
		factory<WebLinkManager>(definition = LinkOpenerDefinition)
	}
}
