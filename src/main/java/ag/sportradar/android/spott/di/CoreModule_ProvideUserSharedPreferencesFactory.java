/*
 * Turns a Context from its provider into the SharedPreferences returned by
 * CoreModule.provideUserSharedPreferences.
 */
package ag.sportradar.android.spott.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideUserSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public CoreModule_ProvideUserSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is fetched on every get and the module is called again, and nothing is kept
    // between calls.
    return provideUserSharedPreferences(contextProvider.get());
  }

  public static CoreModule_ProvideUserSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideUserSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideUserSharedPreferences(Context context) {
    // A null result from the module ends in a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideUserSharedPreferences(context));
  }
}
