/*
 * Dagger factory for ApiRepository that goes through NetworkModule.provideApiRepository with four
 * inputs: an ApiServiceCor, a Gson, a PortalSetting and a LanguageSetting. get reads those
 * providers in that order and hands the values to the module, whose result is checked for null.
 * Unlike the constructor-based ApiRepository factory, this one takes no network country code
 * string.
 */
package ag.sportradar.android.spott.di;

import ag.sportradar.android.spott.api.ApiRepository;
import ag.sportradar.android.spott.api.ApiServiceCor;
import ag.sportradar.android.spott.settings.LanguageSetting;
import ag.sportradar.android.spott.settings.PortalSetting;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiRepositoryFactory implements Factory<ApiRepository> {
  private final Provider<ApiServiceCor> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PortalSetting> portalSettingProvider;

  private final Provider<LanguageSetting> languageSettingProvider;

  public NetworkModule_ProvideApiRepositoryFactory(
      Provider<ApiServiceCor> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<PortalSetting> portalSettingProvider,
      Provider<LanguageSetting> languageSettingProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.portalSettingProvider = portalSettingProvider;
    this.languageSettingProvider = languageSettingProvider;
  }

  @Override
  public ApiRepository get() {
    // Each call fetches all four inputs again and calls the module again, and this factory keeps
    // no result.
    return provideApiRepository(apiServiceProvider.get(), gsonProvider.get(), portalSettingProvider.get(), languageSettingProvider.get());
  }

  public static NetworkModule_ProvideApiRepositoryFactory create(
      Provider<ApiServiceCor> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<PortalSetting> portalSettingProvider,
      Provider<LanguageSetting> languageSettingProvider) {
    return new NetworkModule_ProvideApiRepositoryFactory(apiServiceProvider, gsonProvider, portalSettingProvider, languageSettingProvider);
  }

  /**
   * Can be called without providers when all four values are already at hand. The argument order
   * must match the module method.
   */
  public static ApiRepository provideApiRepository(ApiServiceCor apiService, Gson gson,
      PortalSetting portalSetting, LanguageSetting languageSetting) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiRepository(apiService, gson, portalSetting, languageSetting));
  }
}
