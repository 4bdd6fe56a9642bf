/*
 * Builds a BiometricsStorageHelper from a Context obtained from the stored Provider on each get()
 * call. The result is one of the inputs BiometricsHelper_Factory asks for.
 */
package ag.sportradar.android.spott.util.biometrics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricsStorageHelper_Factory implements Factory<BiometricsStorageHelper> {
  private final Provider<Context> contextProvider;

  public BiometricsStorageHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricsStorageHelper get() {
    // Each call constructs a new storage helper; no instance is kept here.
    return newInstance(contextProvider.get());
  }

  public static BiometricsStorageHelper_Factory create(Provider<Context> contextProvider) {
    return new BiometricsStorageHelper_Factory(contextProvider);
  }

  public static BiometricsStorageHelper newInstance(Context context) {
    return new BiometricsStorageHelper(context);
  }
}
