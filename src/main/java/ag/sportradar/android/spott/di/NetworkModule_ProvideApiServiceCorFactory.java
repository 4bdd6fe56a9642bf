/*
 * Obtains the ApiServiceCor from NetworkModule.provideApiServiceCor, given the Retrofit that its
 * provider returns. Retrofit is resolved on each get, so the service is built on whatever Retrofit
 * the component binds, including that Retrofit's base URL and Gson.
 */
package ag.sportradar.android.spott.di;

import ag.sportradar.android.spott.api.ApiServiceCor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceCorFactory implements Factory<ApiServiceCor> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceCorFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiServiceCor get() {
    return provideApiServiceCor(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceCorFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceCorFactory(retrofitProvider);
  }

  public static ApiServiceCor provideApiServiceCor(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiServiceCor(retrofit));
  }
}
