/*
 * Builds a NavigationProvider for Dagger from a Config and a PortalSetting. Each get call asks the
 * Config provider first and then the PortalSetting provider for a value, and hands both to the
 * module's provideNavigation. Dagger's not-null check then turns a null result into an exception
 * rather than an injected null.
 */
package ag.sportradar.android.spott.di;

import ag.sportradar.android.spott.api.model.Config;
import ag.sportradar.android.spott.settings.PortalSetting;
import ag.sportradar.android.spott.util.NavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_ProvideNavigationFactory implements Factory<NavigationProvider> {
  private final ProviderModule module;

  private final Provider<Config> configProvider;

  private final Provider<PortalSetting> portalSettingProvider;

  public ProviderModule_ProvideNavigationFactory(ProviderModule module,
      Provider<Config> configProvider, Provider<PortalSetting> portalSettingProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.portalSettingProvider = portalSettingProvider;
  }

  @Override
  public NavigationProvider get() {
    return provideNavigation(module, configProvider.get(), portalSettingProvider.get());
  }

  public static ProviderModule_ProvideNavigationFactory create(ProviderModule module,
      Provider<Config> configProvider, Provider<PortalSetting> portalSettingProvider) {
    return new ProviderModule_ProvideNavigationFactory(module, configProvider, portalSettingProvider);
  }

  public static NavigationProvider provideNavigation(ProviderModule instance, Config config,
      PortalSetting portalSetting) {
    // checkNotNullFromProvides throws if provideNavigation returns null, so consumers never
    // receive a null NavigationProvider from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigation(config, portalSetting));
  }
}
