/*
 * Dagger factory for LNMyAccountDataBinder. get() resolves a Context, a TranslationsManager, a
 * Config and a PortalSetting from four providers, then passes them with the held BinderModule
 * object to provideMyAccountDataBinder. No result is kept, so each get() calls the module method
 * again.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.api.model.Config;
import ag.sportradar.android.spott.io.TranslationsManager;
import ag.sportradar.android.spott.settings.PortalSetting;

import android.content.Context;

import com.rennotec.ui.more.LNMyAccountDataBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BinderModule_ProvideMyAccountDataBinderFactory implements Factory<LNMyAccountDataBinder> {
  private final BinderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TranslationsManager> translationsManagerProvider;

  private final Provider<Config> configProvider;

  private final Provider<PortalSetting> portalSettingProvider;

  /**
   * Each provider has a distinct type argument, so swapping two of them here or in create does not
   * compile.
   */
  public BinderModule_ProvideMyAccountDataBinderFactory(BinderModule module,
      Provider<Context> contextProvider,
      Provider<TranslationsManager> translationsManagerProvider, Provider<Config> configProvider,
      Provider<PortalSetting> portalSettingProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.translationsManagerProvider = translationsManagerProvider;
    this.configProvider = configProvider;
    this.portalSettingProvider = portalSettingProvider;
  }

  @Override
  public LNMyAccountDataBinder get() {
    // Providers are resolved in parameter order: Context, TranslationsManager, Config,
    // PortalSetting. If any of them throws, the module method is never reached.
    return provideMyAccountDataBinder(module, contextProvider.get(), translationsManagerProvider.get(), configProvider.get(), portalSettingProvider.get());
  }

  public static BinderModule_ProvideMyAccountDataBinderFactory create(BinderModule module,
      Provider<Context> contextProvider, Provider<TranslationsManager> translationsManagerProvider,
      Provider<Config> configProvider, Provider<PortalSetting> portalSettingProvider) {
    return new BinderModule_ProvideMyAccountDataBinderFactory(module, contextProvider, translationsManagerProvider, configProvider, portalSettingProvider);
  }

  /**
   * Static entry point for callers that already hold all four values, skipping the providers.
   */
  public static LNMyAccountDataBinder provideMyAccountDataBinder(BinderModule instance,
      Context context, TranslationsManager translationsManager, Config config,
      PortalSetting portalSetting) {
    // Throws NullPointerException when the module returns null, so injected binders are never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyAccountDataBinder(context, translationsManager, config, portalSetting));
  }
}
