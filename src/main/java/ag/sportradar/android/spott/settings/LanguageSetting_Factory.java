/*
 * Creates a LanguageSetting backed by SharedPreferences and a Context. Each get call reads the
 * preferences provider first and the context provider second, then builds a new LanguageSetting
 * from them. The factory keeps no instance of its own.
 */
package ag.sportradar.android.spott.settings;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageSetting_Factory implements Factory<LanguageSetting> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  public LanguageSetting_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageSetting get() {
    return newInstance(sharedPreferencesProvider.get(), contextProvider.get());
  }

  public static LanguageSetting_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
    return new LanguageSetting_Factory(sharedPreferencesProvider, contextProvider);
  }

  /**
   * The arguments go to the constructor in the same order, preferences first, so this parameter
   * order has to follow the LanguageSetting constructor.
   */
  public static LanguageSetting newInstance(SharedPreferences sharedPreferences, Context context) {
    return new LanguageSetting(sharedPreferences, context);
  }
}
