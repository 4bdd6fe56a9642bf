/*
 * Builds a NavigationProvider from a Config and a PortalSetting. Each is held behind its own
 * Provider and resolved only when get() runs, not when the factory is created.
 */
package ag.sportradar.android.spott.util;

import ag.sportradar.android.spott.api.model.Config;
import ag.sportradar.android.spott.settings.PortalSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationProvider_Factory implements Factory<NavigationProvider> {
  private final Provider<Config> configProvider;

  private final Provider<PortalSetting> portalSettingProvider;

  public NavigationProvider_Factory(Provider<Config> configProvider,
      Provider<PortalSetting> portalSettingProvider) {
    this.configProvider = configProvider;
    this.portalSettingProvider = portalSettingProvider;
  }

  @Override
  public NavigationProvider get() {
    // Java evaluates arguments left to right, so the Config provider is queried before the
    // PortalSetting provider on every call. A new NavigationProvider results each time.
    return newInstance(configProvider.get(), portalSettingProvider.get());
  }

  public static NavigationProvider_Factory create(Provider<Config> configProvider,
      Provider<PortalSetting> portalSettingProvider) {
    return new NavigationProvider_Factory(configProvider, portalSettingProvider);
  }

  public static NavigationProvider newInstance(Config config, PortalSetting portalSetting) {
    // Argument order must match the NavigationProvider constructor: config first, then portal
    // setting.
    return new NavigationProvider(config, portalSetting);
  }
}
