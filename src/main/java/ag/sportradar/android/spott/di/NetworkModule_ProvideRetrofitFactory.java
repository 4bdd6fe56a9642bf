/*
 * Dagger factory for Retrofit, assembled by NetworkModule.provideRetrofit from an OkHttpClient, a
 * base URL string and a Gson. get resolves the three providers in that order, so asking for a
 * Retrofit first triggers whatever sits behind each of those providers. Only then does the module
 * run, and its result is checked for null.
 */
package ag.sportradar.android.spott.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * Supplies the baseUrl argument. Because it is a plain String, the component's wiring alone
   * decides which String binding ends up here.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitFactory(
      Provider<OkHttpClient> httpClientProvider,
      Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    this.httpClientProvider = httpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(httpClientProvider.get(), baseUrlProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> httpClientProvider,
      Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(httpClientProvider, baseUrlProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient httpClient, String baseUrl, Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(httpClient, baseUrl, gson));
  }
}
