/*
 * Builds the OkHttp Interceptor that the HTTP client factory receives as its second argument, by
 * passing a StorageHelper to the NetworkModule singleton. The StorageHelper comes from the same
 * provider type used by CoreModule. The interceptor is therefore tied to stored data rather than
 * to fixed configuration.
 */
package ag.sportradar.android.reactoo.di;

import ag.sportradar.android.reactoo.utils.StorageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideAuthorizationInterceptorFactory implements Factory<Interceptor> {
  private final Provider<StorageHelper> storageHelperProvider;

  public NetworkModule_ProvideAuthorizationInterceptorFactory(
      Provider<StorageHelper> storageHelperProvider) {
    this.storageHelperProvider = storageHelperProvider;
  }

  @Override
  public Interceptor get() {
    return provideAuthorizationInterceptor(storageHelperProvider.get());
  }

  public static NetworkModule_ProvideAuthorizationInterceptorFactory create(
      Provider<StorageHelper> storageHelperProvider) {
    return new NetworkModule_ProvideAuthorizationInterceptorFactory(storageHelperProvider);
  }

  public static Interceptor provideAuthorizationInterceptor(StorageHelper storageHelper) {
    // A null interceptor returned by the module fails here with a NullPointerException instead of
    // being added to the client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthorizationInterceptor(storageHelper));
  }
}
