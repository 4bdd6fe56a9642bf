/*
 * Supplies ReactooApi through NetworkModule.provideApi, wrapping the ReactooApiService taken from
 * its provider. This is a second source of ReactooApi alongside ReactooApi_Factory, which calls
 * the constructor directly.
 */
package ag.sportradar.android.reactoo.di;

import ag.sportradar.android.reactoo.api.ReactooApi;
import ag.sportradar.android.reactoo.api.ReactooApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiFactory implements Factory<ReactooApi> {
  private final Provider<ReactooApiService> apiProvider;

  public NetworkModule_ProvideApiFactory(Provider<ReactooApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReactooApi get() {
    return provideApi(apiProvider.get());
  }

  public static NetworkModule_ProvideApiFactory create(Provider<ReactooApiService> apiProvider) {
    return new NetworkModule_ProvideApiFactory(apiProvider);
  }

  public static ReactooApi provideApi(ReactooApiService api) {
    // The module result is null-checked, so a null API throws here, before it can reach the
    // companion.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApi(api));
  }
}
