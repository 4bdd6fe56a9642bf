/*
 * Builds a PortalSetting by passing a SharedPreferences from its provider to
 * CoreModule.providePortalSetting.
 */
package ag.sportradar.android.spott.di;

import ag.sportradar.android.spott.settings.PortalSetting;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvidePortalSettingFactory implements Factory<PortalSetting> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CoreModule_ProvidePortalSettingFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PortalSetting get() {
    // Each get fetches the preferences again and calls the module again, and this class caches
    // nothing between calls.
    return providePortalSetting(sharedPreferencesProvider.get());
  }

  public static CoreModule_ProvidePortalSettingFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CoreModule_ProvidePortalSettingFactory(sharedPreferencesProvider);
  }

  public static PortalSetting providePortalSetting(SharedPreferences sharedPreferences) {
    // If the module method returns null, checkNotNullFromProvides throws instead of handing null
    // to the caller.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.providePortalSetting(sharedPreferences));
  }
}
