/*
 * Builds EngagementRepository by passing an EngagementApi and MPPSettings straight to its
 * constructor. get() resolves both providers on every call and hands the values to newInstance, so
 * the factory holds no repository of its own. create() only wraps the two providers.
 */
package ag.sportradar.spott.engagement.api;

import ag.sportradar.spott.mpp.MPPSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EngagementRepository_Factory implements Factory<EngagementRepository> {
  private final Provider<EngagementApi> apiProvider;

  private final Provider<MPPSettings> mppSettingsProvider;

  public EngagementRepository_Factory(Provider<EngagementApi> apiProvider,
      Provider<MPPSettings> mppSettingsProvider) {
    this.apiProvider = apiProvider;
    this.mppSettingsProvider = mppSettingsProvider;
  }

  @Override
  public EngagementRepository get() {
    // A fresh repository is built for each call, and nothing here caches it.
    return newInstance(apiProvider.get(), mppSettingsProvider.get());
  }

  public static EngagementRepository_Factory create(Provider<EngagementApi> apiProvider,
      Provider<MPPSettings> mppSettingsProvider) {
    return new EngagementRepository_Factory(apiProvider, mppSettingsProvider);
  }

  public static EngagementRepository newInstance(EngagementApi api, MPPSettings mppSettings) {
    return new EngagementRepository(api, mppSettings);
  }
}
