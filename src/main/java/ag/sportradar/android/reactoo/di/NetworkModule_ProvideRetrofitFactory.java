/*
 * Combines the OkHttpClient, a base URL String and a Gson instance into the Retrofit object
 * through the NetworkModule singleton. It sits at the root of the network chain, because its
 * output feeds the API service factory, which in turn feeds ReactooApi. All three providers are
 * resolved on each get(), in the order client, URL, Gson.
 */
package ag.sportradar.android.reactoo.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * This is typed only as String, so the value it supplies is whichever String binding the graph
   * wires in.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<OkHttpClient> httpClientProvider,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider) {
    this.httpClientProvider = httpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(httpClientProvider.get(), baseUrlProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> httpClientProvider, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(httpClientProvider, baseUrlProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient httpClient, String baseUrl, Gson gson) {
    // A null Retrofit from the module raises a NullPointerException here, before the service is
    // created.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(httpClient, baseUrl, gson));
  }
}
