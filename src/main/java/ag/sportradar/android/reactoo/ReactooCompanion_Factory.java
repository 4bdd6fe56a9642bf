/*
 * Builds ReactooCompanion objects by calling its constructor with a StorageHelper and a ReactooApi
 * taken from injected providers. get() resolves both providers and constructs a fresh companion on
 * every call, since nothing is cached here. create wraps providers into a factory, and newInstance
 * builds the object from ready values.
 */
package ag.sportradar.android.reactoo;

import ag.sportradar.android.reactoo.api.ReactooApi;
import ag.sportradar.android.reactoo.utils.StorageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactooCompanion_Factory implements Factory<ReactooCompanion> {
  private final Provider<StorageHelper> storageHelperProvider;

  private final Provider<ReactooApi> apiProvider;

  public ReactooCompanion_Factory(Provider<StorageHelper> storageHelperProvider,
      Provider<ReactooApi> apiProvider) {
    this.storageHelperProvider = storageHelperProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ReactooCompanion get() {
    // Providers are resolved in constructor-argument order, storage helper first, then the API.
    return newInstance(storageHelperProvider.get(), apiProvider.get());
  }

  public static ReactooCompanion_Factory create(
      Provider<StorageHelper> storageHelperProvider, Provider<ReactooApi> apiProvider) {
    return new ReactooCompanion_Factory(storageHelperProvider, apiProvider);
  }

  public static ReactooCompanion newInstance(StorageHelper storageHelper, ReactooApi api) {
    return new ReactooCompanion(storageHelper, api);
  }
}
