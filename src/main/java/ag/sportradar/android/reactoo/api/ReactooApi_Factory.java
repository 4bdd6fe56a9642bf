/*
 * Produces ReactooApi objects by passing the ReactooApiService from its provider to the ReactooApi
 * constructor. get() resolves the service and builds a new ReactooApi on every call.
 */
package ag.sportradar.android.reactoo.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactooApi_Factory implements Factory<ReactooApi> {
  private final Provider<ReactooApiService> apiServiceProvider;

  public ReactooApi_Factory(Provider<ReactooApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReactooApi get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ReactooApi_Factory create(Provider<ReactooApiService> apiServiceProvider) {
    return new ReactooApi_Factory(apiServiceProvider);
  }

  /**
   * Bypasses providers entirely, for callers that already hold a service instance.
   */
  public static ReactooApi newInstance(ReactooApiService apiService) {
    return new ReactooApi(apiService);
  }
}
