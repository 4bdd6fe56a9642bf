/*
 * Builds a SharingProvider from a Context, a LanguageSetting and a PortalSetting. The three
 * Providers are stored at construction, and get() resolves all of them fresh on each call before
 * constructing a new instance.
 */
package ag.sportradar.android.spott.util;

import ag.sportradar.android.spott.settings.LanguageSetting;
import ag.sportradar.android.spott.settings.PortalSetting;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingProvider_Factory implements Factory<SharingProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<LanguageSetting> languageSettingProvider;

  private final Provider<PortalSetting> portalSettingProvider;

  public SharingProvider_Factory(Provider<Context> contextProvider,
      Provider<LanguageSetting> languageSettingProvider,
      Provider<PortalSetting> portalSettingProvider) {
    this.contextProvider = contextProvider;
    this.languageSettingProvider = languageSettingProvider;
    this.portalSettingProvider = portalSettingProvider;
  }

  @Override
  public SharingProvider get() {
    // The providers are queried in this order: Context, LanguageSetting, then PortalSetting. That
    // follows Java's left-to-right argument evaluation. A failure in any provider aborts the call
    // before construction.
    return newInstance(contextProvider.get(), languageSettingProvider.get(), portalSettingProvider.get());
  }

  public static SharingProvider_Factory create(Provider<Context> contextProvider,
      Provider<LanguageSetting> languageSettingProvider,
      Provider<PortalSetting> portalSettingProvider) {
    return new SharingProvider_Factory(contextProvider, languageSettingProvider, portalSettingProvider);
  }

  public static SharingProvider newInstance(Context context,
      LanguageSetting languageSetting, PortalSetting portalSetting) {
    // The positions mirror the SharingProvider constructor. LanguageSetting and PortalSetting are
    // different types, so swapping them would not compile.
    return new SharingProvider(context, languageSetting, portalSetting);
  }
}
