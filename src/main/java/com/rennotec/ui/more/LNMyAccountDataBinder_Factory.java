/*
 * Builds LNMyAccountDataBinder objects for Dagger from a context, translations manager, config and
 * portal setting held as providers. The constructor or create stores the providers without reading
 * them; each get resolves all four, in the binder constructor's parameter order, and hands them to
 * newInstance, which calls that constructor. A new binder is therefore made on each get.
 */
package com.rennotec.ui.more;

import ag.sportradar.android.spott.api.model.Config;
import ag.sportradar.android.spott.io.TranslationsManager;
import ag.sportradar.android.spott.settings.PortalSetting;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LNMyAccountDataBinder_Factory implements Factory<LNMyAccountDataBinder> {
  /**
   * Kept as providers so nothing is resolved until a binder is requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TranslationsManager> translationsManagerProvider;

  private final Provider<Config> configProvider;

  private final Provider<PortalSetting> portalSettingProvider;

  public LNMyAccountDataBinder_Factory(Provider<Context> contextProvider,
      Provider<TranslationsManager> translationsManagerProvider, Provider<Config> configProvider,
      Provider<PortalSetting> portalSettingProvider) {
    this.contextProvider = contextProvider;
    this.translationsManagerProvider = translationsManagerProvider;
    this.configProvider = configProvider;
    this.portalSettingProvider = portalSettingProvider;
  }

  /**
   * Each call resolves all four providers afresh, so this factory never reuses a binder; an
   * exception from any provider stops the build.
   */
  @Override
  public LNMyAccountDataBinder get() {
    return newInstance(contextProvider.get(), translationsManagerProvider.get(), configProvider.get(), portalSettingProvider.get());
  }

  public static LNMyAccountDataBinder_Factory create(Provider<Context> contextProvider,
      Provider<TranslationsManager> translationsManagerProvider, Provider<Config> configProvider,
      Provider<PortalSetting> portalSettingProvider) {
    return new LNMyAccountDataBinder_Factory(contextProvider, translationsManagerProvider, configProvider, portalSettingProvider);
  }

  /**
   * Takes resolved values directly, skipping the providers entirely.
   */
  public static LNMyAccountDataBinder newInstance(Context context,
      TranslationsManager translationsManager, Config config, PortalSetting portalSetting) {
    return new LNMyAccountDataBinder(context, translationsManager, config, portalSetting);
  }
}
