/*
 * Dagger factory for SharingProvider. Unlike the CoreModule factories, it holds a HelperModule
 * instance and calls provideSharingProvider on that instance. get reads a Context, a
 * LanguageSetting and a PortalSetting from their providers in that order and passes all three to
 * the module method, whose result must not be null.
 */
package ag.sportradar.android.spott.di;

import ag.sportradar.android.spott.settings.LanguageSetting;
import ag.sportradar.android.spott.settings.PortalSetting;
import ag.sportradar.android.spott.util.SharingProvider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvideSharingProviderFactory implements Factory<SharingProvider> {
  /**
   * The module object passed in at construction, kept for the factory's lifetime. Any state held
   * in that HelperModule is therefore shared by every get.
   */
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LanguageSetting> languageSettingProvider;

  private final Provider<PortalSetting> portalSettingProvider;

  public HelperModule_ProvideSharingProviderFactory(
      HelperModule module,
      Provider<Context> contextProvider,
      Provider<LanguageSetting> languageSettingProvider,
      Provider<PortalSetting> portalSettingProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageSettingProvider = languageSettingProvider;
    this.portalSettingProvider = portalSettingProvider;
  }

  @Override
  public SharingProvider get() {
    return provideSharingProvider(module, contextProvider.get(), languageSettingProvider.get(), portalSettingProvider.get());
  }

  public static HelperModule_ProvideSharingProviderFactory create(
      HelperModule module,
      Provider<Context> contextProvider,
      Provider<LanguageSetting> languageSettingProvider,
      Provider<PortalSetting> portalSettingProvider) {
    return new HelperModule_ProvideSharingProviderFactory(module, contextProvider, languageSettingProvider, portalSettingProvider);
  }

  /**
   * The static form takes the module as its first argument, so a caller that already holds a
   * HelperModule and the three values can skip the providers.
   */
  public static SharingProvider provideSharingProvider(HelperModule instance, Context context,
      LanguageSetting languageSetting, PortalSetting portalSetting) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharingProvider(context, languageSetting, portalSetting));
  }
}
