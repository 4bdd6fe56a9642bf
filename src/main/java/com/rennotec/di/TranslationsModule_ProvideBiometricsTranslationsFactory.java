/*
 * Produces BiometricsTranslations from an injected Context rather than from a TranslationsManager,
 * delegating construction to the shared TranslationsModule instance and rejecting a null result
 * with a NullPointerException.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.util.biometrics.BiometricsTranslations;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslationsModule_ProvideBiometricsTranslationsFactory implements Factory<BiometricsTranslations> {
  private final Provider<Context> contextProvider;

  public TranslationsModule_ProvideBiometricsTranslationsFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricsTranslations get() {
    // The Context is resolved fresh on every call and passed straight through; this class keeps no
    // instance between calls.
    return provideBiometricsTranslations(contextProvider.get());
  }

  public static TranslationsModule_ProvideBiometricsTranslationsFactory create(
      Provider<Context> contextProvider) {
    return new TranslationsModule_ProvideBiometricsTranslationsFactory(contextProvider);
  }

  /**
   * Direct callers holding a Context can skip the provider but still get the null check.
   */
  public static BiometricsTranslations provideBiometricsTranslations(Context context) {
    return Preconditions.checkNotNullFromProvides(TranslationsModule.INSTANCE.provideBiometricsTranslations(context));
  }
}
