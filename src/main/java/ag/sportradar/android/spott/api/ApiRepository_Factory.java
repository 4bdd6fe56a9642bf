/*
 * Dagger factory that builds an ApiRepository through its constructor from five providers: the API
 * service, a Gson, the portal and language settings, and a network country code string. get reads
 * all five providers when it is called, in argument order, and passes the values to newInstance,
 * which calls the ApiRepository constructor.
 */
package ag.sportradar.android.spott.api;

import ag.sportradar.android.spott.settings.LanguageSetting;
import ag.sportradar.android.spott.settings.PortalSetting;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRepository_Factory implements Factory<ApiRepository> {
  private final Provider<ApiServiceCor> apiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PortalSetting> portalSettingProvider;

  private final Provider<LanguageSetting> languageSettingProvider;

  /**
   * A plain String provider. Nothing in this class checks its value for null, so whatever the
   * component binds here reaches the constructor unchanged.
   */
  private final Provider<String> networkCountryCodeProvider;

  public ApiRepository_Factory(
      Provider<ApiServiceCor> apiProvider,
      Provider<Gson> gsonProvider,
      Provider<PortalSetting> portalSettingProvider,
      Provider<LanguageSetting> languageSettingProvider,
      Provider<String> networkCountryCodeProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.portalSettingProvider = portalSettingProvider;
    this.languageSettingProvider = languageSettingProvider;
    this.networkCountryCodeProvider = networkCountryCodeProvider;
  }

  @Override
  public ApiRepository get() {
    // A new ApiRepository is built on every call, and no result is cached here.
    return newInstance(apiProvider.get(), gsonProvider.get(), portalSettingProvider.get(), languageSettingProvider.get(), networkCountryCodeProvider.get());
  }

  public static ApiRepository_Factory create(
      Provider<ApiServiceCor> apiProvider,
      Provider<Gson> gsonProvider,
      Provider<PortalSetting> portalSettingProvider,
      Provider<LanguageSetting> languageSettingProvider,
      Provider<String> networkCountryCodeProvider) {
    return new ApiRepository_Factory(apiProvider, gsonProvider, portalSettingProvider, languageSettingProvider, networkCountryCodeProvider);
  }

  public static ApiRepository newInstance(ApiServiceCor api, Gson gson,
      PortalSetting portalSetting, LanguageSetting languageSetting, String networkCountryCode) {
    return new ApiRepository(api, gson, portalSetting, languageSetting, networkCountryCode);
  }
}
