/*
 * Dagger factory that hands out SharedPreferences. Each get() asks contextProvider for a Context
 * and passes it to CoreModule.provideSharedPreferences. create() wraps a given Context provider in
 * a new factory.
 */
package ag.sportradar.android.reactoo.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public CoreModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static CoreModule_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    // Callers that already hold a Context can use this static form directly. A null from the
    // module throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideSharedPreferences(context));
  }
}
