/*
 * Builds the MelmeTixApi from whatever Retrofit the provider returns, resolving it again on each
 * get() and caching nothing.
 */
package ag.sportradar.spott.engagement.di;

import ag.sportradar.spott.engagement.api.MelmeTixApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Turns the injected Retrofit into a MelmeTixApi through NetworkModule.
 */
public final class NetworkModule_ProvideMelmeTixApiServiceFactory implements Factory<MelmeTixApi> {
  /**
   * This is the only input, and the module receives the Retrofit exactly as this provider returns
   * it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMelmeTixApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MelmeTixApi get() {
    return provideMelmeTixApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideMelmeTixApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMelmeTixApiServiceFactory(retrofitProvider);
  }

  public static MelmeTixApi provideMelmeTixApiService(Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here, so a MelmeTixApi returned from
    // this method is never null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMelmeTixApiService(retrofit));
  }
}
