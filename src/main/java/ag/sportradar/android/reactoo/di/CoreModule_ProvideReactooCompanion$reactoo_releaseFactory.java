/*
 * Supplies ReactooCompanion by delegating to the CoreModule singleton's provide method, unlike
 * ReactooCompanion_Factory, which calls the constructor directly. get() resolves the StorageHelper
 * and ReactooApi providers, in that order, and then hands both values to the module. This factory
 * caches nothing, so whether instances are reused depends on what the module method returns.
 */
package ag.sportradar.android.reactoo.di;

import ag.sportradar.android.reactoo.ReactooCompanion;
import ag.sportradar.android.reactoo.api.ReactooApi;
import ag.sportradar.android.reactoo.utils.StorageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideReactooCompanion$reactoo_releaseFactory implements Factory<ReactooCompanion> {
  private final Provider<StorageHelper> storageHelperProvider;

  private final Provider<ReactooApi> apiProvider;

  public CoreModule_ProvideReactooCompanion$reactoo_releaseFactory(
      Provider<StorageHelper> storageHelperProvider, Provider<ReactooApi> apiProvider) {
    this.storageHelperProvider = storageHelperProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ReactooCompanion get() {
    return provideReactooCompanion$reactoo_release(storageHelperProvider.get(), apiProvider.get());
  }

  public static CoreModule_ProvideReactooCompanion$reactoo_releaseFactory create(
      Provider<StorageHelper> storageHelperProvider, Provider<ReactooApi> apiProvider) {
    return new CoreModule_ProvideReactooCompanion$reactoo_releaseFactory(storageHelperProvider, apiProvider);
  }

  public static ReactooCompanion provideReactooCompanion$reactoo_release(StorageHelper storageHelper,
      ReactooApi api) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so a missing companion fails at this point rather than later where it is injected.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideReactooCompanion$reactoo_release(storageHelper, api));
  }
}
