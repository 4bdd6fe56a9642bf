/*
 * Builds a BiometricsHelper from a Context, a BiometricsTranslations and a
 * BiometricsStorageHelper. The two helper types each have a factory in this package that needs
 * only a Context. BiometricsHelper is the type that the login and register member injectors write
 * into their activities.
 */
package ag.sportradar.android.spott.util.biometrics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricsHelper_Factory implements Factory<BiometricsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<BiometricsTranslations> translationsProvider;

  private final Provider<BiometricsStorageHelper> biometricsStorageHelperProvider;

  public BiometricsHelper_Factory(Provider<Context> contextProvider,
      Provider<BiometricsTranslations> translationsProvider,
      Provider<BiometricsStorageHelper> biometricsStorageHelperProvider) {
    this.contextProvider = contextProvider;
    this.translationsProvider = translationsProvider;
    this.biometricsStorageHelperProvider = biometricsStorageHelperProvider;
  }

  @Override
  public BiometricsHelper get() {
    // The three providers are queried left to right on every call, and a new BiometricsHelper is
    // built each time. If one provider yields objects that the others also build, several copies
    // may exist unless those bindings are scoped.
    return newInstance(contextProvider.get(), translationsProvider.get(), biometricsStorageHelperProvider.get());
  }

  public static BiometricsHelper_Factory create(Provider<Context> contextProvider,
      Provider<BiometricsTranslations> translationsProvider,
      Provider<BiometricsStorageHelper> biometricsStorageHelperProvider) {
    return new BiometricsHelper_Factory(contextProvider, translationsProvider, biometricsStorageHelperProvider);
  }

  public static BiometricsHelper newInstance(Context context,
      BiometricsTranslations translations, BiometricsStorageHelper biometricsStorageHelper) {
    // The order is context, translations, storage helper, matching the BiometricsHelper
    // constructor.
    return new BiometricsHelper(context, translations, biometricsStorageHelper);
  }
}
