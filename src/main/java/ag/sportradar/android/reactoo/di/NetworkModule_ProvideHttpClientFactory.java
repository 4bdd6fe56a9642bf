/*
 * Assembles the OkHttpClient from two interceptors by delegating to
 * NetworkModule.provideHttpClient. get() resolves the logging interceptor first and the
 * authorization Interceptor second, then passes them in that order. The authorization interceptor
 * comes from the provider typed as the plain Interceptor, which is filled by the factory that
 * reads StorageHelper. The resulting client is the one consumed by the Retrofit factory.
 */
package ag.sportradar.android.reactoo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> authInterceptorProvider;

  public NetworkModule_ProvideHttpClientFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Argument order matters, because the module method takes the logging interceptor first and
    // the plain Interceptor second.
    return provideHttpClient(loggingInterceptorProvider.get(), authInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(loggingInterceptorProvider, authInterceptorProvider);
  }

  public static OkHttpClient provideHttpClient(HttpLoggingInterceptor loggingInterceptor,
      Interceptor authInterceptor) {
    // A null client from the module throws here, so Retrofit is never built without a client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(loggingInterceptor, authInterceptor));
  }
}
