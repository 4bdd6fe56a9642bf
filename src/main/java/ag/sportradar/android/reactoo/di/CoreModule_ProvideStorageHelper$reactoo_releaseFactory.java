/*
 * Turns SharedPreferences into the StorageHelper through the CoreModule singleton. get() pulls the
 * preferences from its provider on each call and passes them to the module method. The same
 * StorageHelper type is consumed by the companion factories and by the authorization interceptor
 * factory in this graph.
 */
package ag.sportradar.android.reactoo.di;

import ag.sportradar.android.reactoo.utils.StorageHelper;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideStorageHelper$reactoo_releaseFactory implements Factory<StorageHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CoreModule_ProvideStorageHelper$reactoo_releaseFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StorageHelper get() {
    return provideStorageHelper$reactoo_release(sharedPreferencesProvider.get());
  }

  public static CoreModule_ProvideStorageHelper$reactoo_releaseFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CoreModule_ProvideStorageHelper$reactoo_releaseFactory(sharedPreferencesProvider);
  }

  public static StorageHelper provideStorageHelper$reactoo_release(
      SharedPreferences sharedPreferences) {
    // A null result from the module method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideStorageHelper$reactoo_release(sharedPreferences));
  }
}
