/*
 * Dagger factory for MPPUserProvider. On each get() it resolves its three providers in the order
 * context, API, settings, and passes the results to newInstance, which calls the constructor. The
 * static create() and newInstance() let callers build either the factory or the object itself
 * without a Dagger graph.
 */
package ag.sportradar.spott.mpp;

import ag.sportradar.android.spott.api.Api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MPPUserProvider_Factory implements Factory<MPPUserProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Api> ottApiProvider;

  private final Provider<MPPSettings> settingsProvider;

  public MPPUserProvider_Factory(
      Provider<Context> contextProvider,
      Provider<Api> ottApiProvider,
      Provider<MPPSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.ottApiProvider = ottApiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MPPUserProvider get() {
    // Each call asks all three providers again, so whether the new user provider shares an Api or
    // MPPSettings with other objects depends on how those providers are scoped.
    return newInstance(contextProvider.get(), ottApiProvider.get(), settingsProvider.get());
  }

  public static MPPUserProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<Api> ottApiProvider,
      Provider<MPPSettings> settingsProvider) {
    return new MPPUserProvider_Factory(contextProvider, ottApiProvider, settingsProvider);
  }

  public static MPPUserProvider newInstance(Context context, Api ottApi, MPPSettings settings) {
    return new MPPUserProvider(context, ottApi, settings);
  }
}
