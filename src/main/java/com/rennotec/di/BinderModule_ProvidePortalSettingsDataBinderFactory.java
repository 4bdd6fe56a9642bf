/*
 * Dagger factory for PortalSettingsDataBinder. get() resolves five dependencies (Context,
 * TranslationsManager, PortalSetting, LanguageSetting and Config) and hands them with the held
 * BinderModule object to providePortalSettingsDataBinder. The factory keeps no result, so every
 * get() reaches the module method again with freshly resolved values.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.api.model.Config;
import ag.sportradar.android.spott.io.TranslationsManager;
import ag.sportradar.android.spott.settings.LanguageSetting;
import ag.sportradar.android.spott.settings.PortalSetting;

import android.content.Context;

import com.rennotec.ui.more.portal.PortalSettingsDataBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BinderModule_ProvidePortalSettingsDataBinderFactory implements Factory<PortalSettingsDataBinder> {
  private final BinderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TranslationsManager> translationsManagerProvider;

  private final Provider<PortalSetting> portalSettingProvider;

  private final Provider<LanguageSetting> languageSettingProvider;

  private final Provider<Config> configProvider;

  /**
   * Argument order here differs from the My Account factory, with Config last instead of third.
   * Because each Provider has its own type argument, a mismatched order does not compile.
   */
  public BinderModule_ProvidePortalSettingsDataBinderFactory(BinderModule module,
      Provider<Context> contextProvider,
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<PortalSetting> portalSettingProvider,
      Provider<LanguageSetting> languageSettingProvider,
      Provider<Config> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.translationsManagerProvider = translationsManagerProvider;
    this.portalSettingProvider = portalSettingProvider;
    this.languageSettingProvider = languageSettingProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PortalSettingsDataBinder get() {
    // Providers are read left to right in the module method's parameter order. A provider that
    // throws stops the call before the module runs.
    return providePortalSettingsDataBinder(module, contextProvider.get(), translationsManagerProvider.get(), portalSettingProvider.get(), languageSettingProvider.get(), configProvider.get());
  }

  public static BinderModule_ProvidePortalSettingsDataBinderFactory create(BinderModule module,
      Provider<Context> contextProvider, Provider<TranslationsManager> translationsManagerProvider,
      Provider<PortalSetting> portalSettingProvider,
      Provider<LanguageSetting> languageSettingProvider, Provider<Config> configProvider) {
    return new BinderModule_ProvidePortalSettingsDataBinderFactory(module, contextProvider, translationsManagerProvider, portalSettingProvider, languageSettingProvider, configProvider);
  }

  /**
   * Lets callers that already have every dependency build the binder without providers.
   */
  public static PortalSettingsDataBinder providePortalSettingsDataBinder(BinderModule instance,
      Context context, TranslationsManager translationsManager, PortalSetting portalSetting,
      LanguageSetting languageSetting, Config config) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePortalSettingsDataBinder(context, translationsManager, portalSetting, languageSetting, config));
  }
}
