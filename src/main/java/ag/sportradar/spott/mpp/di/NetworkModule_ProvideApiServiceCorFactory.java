/*
 * Dagger factory that turns a Retrofit instance into an MPPApiServiceCor by calling
 * NetworkModule.INSTANCE.provideApiServiceCor. It sits between
 * NetworkModule_ProvideRetrofitFactory, which makes the Retrofit, and the factories that take the
 * service as input.
 */
package ag.sportradar.spott.mpp.di;

import ag.sportradar.spott.mpp.api.MPPApiServiceCor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceCorFactory implements Factory<MPPApiServiceCor> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceCorFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MPPApiServiceCor get() {
    return provideApiServiceCor(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceCorFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceCorFactory(retrofitProvider);
  }

  public static MPPApiServiceCor provideApiServiceCor(Retrofit retrofit) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiServiceCor(retrofit));
  }
}
