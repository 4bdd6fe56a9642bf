/*
 * Dagger factory that assembles the OkHttpClient from three interceptors: a logging interceptor, a
 * plain Interceptor and the MPPErrorInterceptor. get() resolves the three providers and hands the
 * results, in that order, to NetworkModule.INSTANCE.provideHttpClient, which decides how they are
 * put on the client. The client it returns is the type NetworkModule_ProvideRetrofitFactory takes
 * as input.
 */
package ag.sportradar.spott.mpp.di;

import ag.sportradar.spott.mpp.api.error.MPPErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Typed as the plain okhttp3 Interceptor, the same type
   * NetworkModule_ProvideAuthorizationInterceptorFactory provides.
   */
  private final Provider<Interceptor> authorizationInterceptorProvider;

  private final Provider<MPPErrorInterceptor> errorInterceptorProvider;

  public NetworkModule_ProvideHttpClientFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> authorizationInterceptorProvider,
      Provider<MPPErrorInterceptor> errorInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // HttpLoggingInterceptor is itself an Interceptor, so the compiler would also accept the
    // logging interceptor in the second slot; keep the arguments in this order.
    return provideHttpClient(loggingInterceptorProvider.get(), authorizationInterceptorProvider.get(), errorInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> authorizationInterceptorProvider,
      Provider<MPPErrorInterceptor> errorInterceptorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(loggingInterceptorProvider, authorizationInterceptorProvider, errorInterceptorProvider);
  }

  public static OkHttpClient provideHttpClient(
      HttpLoggingInterceptor loggingInterceptor, Interceptor authorizationInterceptor,
      MPPErrorInterceptor errorInterceptor) {
    // A null client from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(loggingInterceptor, authorizationInterceptor, errorInterceptor));
  }
}
