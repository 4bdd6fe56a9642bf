/*
 * Builds PortalSettingsDataBinder objects for Dagger from five dependencies: context, translations
 * manager, portal setting, language setting and config. The providers are stored by the
 * constructor or create and are only read inside get, which resolves all five in the binder
 * constructor's parameter order and passes them to newInstance. Each get therefore makes a new
 * binder, while whether the dependencies themselves are shared depends on their providers' scopes.
 */
package com.rennotec.ui.more.portal;

import ag.sportradar.android.spott.api.model.Config;
import ag.sportradar.android.spott.io.TranslationsManager;
import ag.sportradar.android.spott.settings.LanguageSetting;
import ag.sportradar.android.spott.settings.PortalSetting;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortalSettingsDataBinder_Factory implements Factory<PortalSettingsDataBinder> {
  /**
   * Kept as providers so no dependency is created until a binder is requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TranslationsManager> translationsManagerProvider;

  private final Provider<PortalSetting> portalSettingProvider;

  private final Provider<LanguageSetting> languageSettingProvider;

  private final Provider<Config> configProvider;

  public PortalSettingsDataBinder_Factory(Provider<Context> contextProvider,
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<PortalSetting> portalSettingProvider,
      Provider<LanguageSetting> languageSettingProvider, Provider<Config> configProvider) {
    this.contextProvider = contextProvider;
    this.translationsManagerProvider = translationsManagerProvider;
    this.portalSettingProvider = portalSettingProvider;
    this.languageSettingProvider = languageSettingProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PortalSettingsDataBinder get() {
    // All five providers are read on every call; an exception from any of them propagates and no
    // binder is built.
    return newInstance(contextProvider.get(), translationsManagerProvider.get(), portalSettingProvider.get(), languageSettingProvider.get(), configProvider.get());
  }

  public static PortalSettingsDataBinder_Factory create(Provider<Context> contextProvider,
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<PortalSetting> portalSettingProvider,
      Provider<LanguageSetting> languageSettingProvider, Provider<Config> configProvider) {
    return new PortalSettingsDataBinder_Factory(contextProvider, translationsManagerProvider, portalSettingProvider, languageSettingProvider, configProvider);
  }

  /**
   * Direct construction from resolved values, without the providers.
   */
  public static PortalSettingsDataBinder newInstance(Context context,
      TranslationsManager translationsManager, PortalSetting portalSetting,
      LanguageSetting languageSetting, Config config) {
    return new PortalSettingsDataBinder(context, translationsManager, portalSetting, languageSetting, config);
  }
}
