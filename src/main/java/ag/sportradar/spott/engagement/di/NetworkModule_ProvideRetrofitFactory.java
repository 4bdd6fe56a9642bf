/*
 * Assembles Retrofit by passing an OkHttpClient, a base URL string and a Gson to
 * NetworkModule.provideRetrofit. get() resolves the three providers in that order on each call.
 * The static method throws NullPointerException if the module returns null.
 */
package ag.sportradar.spott.engagement.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * This is a plain String provider, so the URL's value is decided by whatever binding feeds it,
   * not here.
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
    // A new Retrofit is requested per call, and nothing is kept.
    return provideRetrofit(httpClientProvider.get(), baseUrlProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> httpClientProvider, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(httpClientProvider, baseUrlProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient httpClient, String baseUrl, Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(httpClient, baseUrl, gson));
  }
}
