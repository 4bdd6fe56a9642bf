/*
 * Dagger factory that resolves MPPSettings and passes it to
 * NetworkModule.INSTANCE.provideAuthorizationInterceptor to get an OkHttp Interceptor. That
 * Interceptor type is the second input NetworkModule_ProvideHttpClientFactory takes when it
 * assembles the OkHttpClient.
 */
package ag.sportradar.spott.mpp.di;

import ag.sportradar.spott.mpp.MPPSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideAuthorizationInterceptorFactory implements Factory<Interceptor> {
  private final Provider<MPPSettings> settingsProvider;

  public NetworkModule_ProvideAuthorizationInterceptorFactory(
      Provider<MPPSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Interceptor get() {
    return provideAuthorizationInterceptor(settingsProvider.get());
  }

  public static NetworkModule_ProvideAuthorizationInterceptorFactory create(
      Provider<MPPSettings> settingsProvider) {
    return new NetworkModule_ProvideAuthorizationInterceptorFactory(settingsProvider);
  }

  public static Interceptor provideAuthorizationInterceptor(MPPSettings settings) {
    // A null interceptor from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthorizationInterceptor(settings));
  }
}
