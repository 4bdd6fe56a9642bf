/*
 * Supplies EngagementRepository through NetworkModule rather than its constructor, using an
 * EngagementApi and MPPSettings. get() resolves both providers and passes them to
 * provideApiRepository. That method forwards to the module's single instance and checks the result
 * for null.
 */
package ag.sportradar.spott.engagement.di;

import ag.sportradar.spott.engagement.api.EngagementApi;
import ag.sportradar.spott.engagement.api.EngagementRepository;
import ag.sportradar.spott.mpp.MPPSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the same type as EngagementRepository_Factory but takes the module route. On this path,
 * changes to how the repository is built belong in NetworkModule.provideApiRepository.
 */
public final class NetworkModule_ProvideApiRepositoryFactory implements Factory<EngagementRepository> {
  private final Provider<EngagementApi> apiServiceProvider;

  private final Provider<MPPSettings> mppSettingsProvider;

  public NetworkModule_ProvideApiRepositoryFactory(Provider<EngagementApi> apiServiceProvider,
      Provider<MPPSettings> mppSettingsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mppSettingsProvider = mppSettingsProvider;
  }

  @Override
  public EngagementRepository get() {
    return provideApiRepository(apiServiceProvider.get(), mppSettingsProvider.get());
  }

  public static NetworkModule_ProvideApiRepositoryFactory create(
      Provider<EngagementApi> apiServiceProvider, Provider<MPPSettings> mppSettingsProvider) {
    return new NetworkModule_ProvideApiRepositoryFactory(apiServiceProvider, mppSettingsProvider);
  }

  public static EngagementRepository provideApiRepository(EngagementApi apiService,
      MPPSettings mppSettings) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiRepository(apiService, mppSettings));
  }
}
