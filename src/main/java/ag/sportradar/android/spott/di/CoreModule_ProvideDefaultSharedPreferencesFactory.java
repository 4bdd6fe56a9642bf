/*
 * Dagger factory for the default SharedPreferences, built from a Context provider. create() wraps
 * the given provider in a new factory. The static provideDefaultSharedPreferences lets callers
 * that hold a Context skip the provider, and it throws if CoreModule returns null.
 */
package ag.sportradar.android.spott.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() calls CoreModule again with the current Context.
 */
public final class CoreModule_ProvideDefaultSharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Read on each get() and never cached here.
   */
  private final Provider<Context> contextProvider;

  public CoreModule_ProvideDefaultSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideDefaultSharedPreferences(contextProvider.get());
  }

  public static CoreModule_ProvideDefaultSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideDefaultSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideDefaultSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideDefaultSharedPreferences(context));
  }
}
