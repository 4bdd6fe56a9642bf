/*
 * Supplies the OkHttpClient that NetworkModule.provideHttpClient builds from an
 * HttpLoggingInterceptor.
 */
package ag.sportradar.android.spott.di;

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
    // The interceptor provider is asked on each get and the module is then called again, and this
    // class keeps neither value.
    return provideHttpClient(loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(loggingInterceptorProvider);
  }

  /**
   * Can be used directly when an interceptor is already in hand. A null client from the module
   * throws a NullPointerException instead of being returned.
   */
  public static OkHttpClient provideHttpClient(HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(loggingInterceptor));
  }
}
