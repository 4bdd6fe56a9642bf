/*
 * Builds a BiometricsTranslations from a Context obtained from the stored Provider on each get()
 * call. The result is one of the inputs BiometricsHelper_Factory asks for.
 */
package ag.sportradar.android.spott.util.biometrics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricsTranslations_Factory implements Factory<BiometricsTranslations> {
  private final Provider<Context> contextProvider;

  public BiometricsTranslations_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricsTranslations get() {
    // Each call constructs a new translations object; no instance is kept here.
    return newInstance(contextProvider.get());
  }

  public static BiometricsTranslations_Factory create(Provider<Context> contextProvider) {
    return new BiometricsTranslations_Factory(contextProvider);
  }

  public static BiometricsTranslations newInstance(Context context) {
    return new BiometricsTranslations(context);
  }
}
