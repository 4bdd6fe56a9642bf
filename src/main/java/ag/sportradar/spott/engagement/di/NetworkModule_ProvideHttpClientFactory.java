/*
 * Builds the OkHttpClient by passing an HttpLoggingInterceptor to NetworkModule.provideHttpClient.
 * get() resolves the interceptor provider on each call and asks the module for a client each time.
 * Nothing is cached here.
 */
package ag.sportradar.spott.engagement.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvideHttpClientFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(loggingInterceptorProvider);
  }

  public static OkHttpClient provideHttpClient(HttpLoggingInterceptor loggingInterceptor) {
    // A null from the module becomes a NullPointerException here instead of reaching consumers of
    // the client. One such consumer is NetworkModule_ProvideRetrofitFactory, which takes an
    // OkHttpClient.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(loggingInterceptor));
  }
}
