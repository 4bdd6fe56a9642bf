/*
 * Dagger factory that gets an MPPApiRepository from NetworkModule.INSTANCE.provideApiRepository,
 * feeding it the MPPApiServiceCor resolved from its provider. That service type is the one
 * NetworkModule_ProvideApiServiceCorFactory builds from Retrofit, so this factory sits at the end
 * of the network chain.
 */
package ag.sportradar.spott.mpp.di;

import ag.sportradar.spott.mpp.api.MPPApiRepository;
import ag.sportradar.spott.mpp.api.MPPApiServiceCor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiRepositoryFactory implements Factory<MPPApiRepository> {
  private final Provider<MPPApiServiceCor> apiServiceProvider;

  public NetworkModule_ProvideApiRepositoryFactory(
      Provider<MPPApiServiceCor> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MPPApiRepository get() {
    return provideApiRepository(apiServiceProvider.get());
  }

  public static NetworkModule_ProvideApiRepositoryFactory create(
      Provider<MPPApiServiceCor> apiServiceProvider) {
    return new NetworkModule_ProvideApiRepositoryFactory(apiServiceProvider);
  }

  public static MPPApiRepository provideApiRepository(MPPApiServiceCor apiService) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiRepository(apiService));
  }
}
