/*
 * Turns a Retrofit instance into an EngagementApi by handing it to
 * NetworkModule.provideApiService. get() resolves the Retrofit provider on each call. The static
 * method turns a null result from the module into a NullPointerException.
 */
package ag.sportradar.spott.engagement.di;

import ag.sportradar.spott.engagement.api.EngagementApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceFactory implements Factory<EngagementApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EngagementApi get() {
    // A new EngagementApi is requested from the module per call, and the factory keeps no copy.
    return provideApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(retrofitProvider);
  }

  public static EngagementApi provideApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(retrofit));
  }
}
