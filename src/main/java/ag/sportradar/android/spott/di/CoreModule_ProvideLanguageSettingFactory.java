/*
 * Dagger factory for LanguageSetting that delegates to CoreModule.provideLanguageSetting. It
 * passes a SharedPreferences and a Context, both fetched from providers on each get. The static
 * provideLanguageSetting can be called directly with both values, and it rejects a null result
 * from the module.
 */
package ag.sportradar.android.spott.di;

import ag.sportradar.android.spott.settings.LanguageSetting;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideLanguageSettingFactory implements Factory<LanguageSetting> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideLanguageSettingFactory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageSetting get() {
    // The preferences are fetched before the context, matching the argument order of the module
    // method. Each get asks both providers again.
    return provideLanguageSetting(sharedPreferencesProvider.get(), contextProvider.get());
  }

  public static CoreModule_ProvideLanguageSettingFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideLanguageSettingFactory(sharedPreferencesProvider, contextProvider);
  }

  public static LanguageSetting provideLanguageSetting(SharedPreferences sharedPreferences,
      Context context) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideLanguageSetting(sharedPreferences, context));
  }
}
