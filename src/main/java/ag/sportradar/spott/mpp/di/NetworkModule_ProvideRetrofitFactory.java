/*
 * Dagger factory for the Retrofit instance. On each get() it resolves the OkHttpClient, the base
 * URL string and the Gson instance, then passes them to NetworkModule.INSTANCE.provideRetrofit.
 * Its output is the input of NetworkModule_ProvideApiServiceCorFactory, so the HTTP client, the
 * URL and the JSON setup all meet here.
 */
package ag.sportradar.spott.mpp.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * Supplies the string passed as baseUrl; NetworkModule_ProvideBaseApiUrlFactory provides a
   * String of this type, built from the Context.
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
    // A null Retrofit is rejected with a NullPointerException before the service factory can
    // receive it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(httpClient, baseUrl, gson));
  }
}
