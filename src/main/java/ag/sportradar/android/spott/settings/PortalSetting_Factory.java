/*
 * Creates a new PortalSetting from the SharedPreferences that its single provider yields on each
 * get call. PortalSetting is also an input of ProviderModule_ProvideNavigationFactory.
 */
package ag.sportradar.android.spott.settings;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortalSetting_Factory implements Factory<PortalSetting> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PortalSetting_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PortalSetting get() {
    return newInstance(preferencesProvider.get());
  }

  public static PortalSetting_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new PortalSetting_Factory(preferencesProvider);
  }

  /**
   * No null check or caching happens here, and each call constructs a fresh instance.
   */
  public static PortalSetting newInstance(SharedPreferences preferences) {
    return new PortalSetting(preferences);
  }
}
