/*
 * Builds a StorageHelper from a SharedPreferences that a provider supplies. get fetches the
 * preferences when it is called and hands them to newInstance, which can also be called directly
 * when no provider is involved.
 */
package ag.sportradar.android.reactoo.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageHelper_Factory implements Factory<StorageHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StorageHelper_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StorageHelper get() {
    // A new StorageHelper is built on every call, and this class keeps no instance.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static StorageHelper_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StorageHelper_Factory(sharedPreferencesProvider);
  }

  public static StorageHelper newInstance(SharedPreferences sharedPreferences) {
    return new StorageHelper(sharedPreferences);
  }
}
