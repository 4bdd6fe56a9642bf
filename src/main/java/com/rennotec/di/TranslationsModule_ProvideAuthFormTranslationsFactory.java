/*
 * Provides AuthentificationFormTranslations built from a TranslationsManager, which is obtained
 * through a provider and handed to the shared TranslationsModule instance. If the module yields
 * null, the call fails with a NullPointerException rather than injecting an empty reference.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.io.TranslationsManager;

import com.rennotec.ui.auth.form.AuthentificationFormTranslations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslationsModule_ProvideAuthFormTranslationsFactory implements Factory<AuthentificationFormTranslations> {
  private final Provider<TranslationsManager> translationsManagerProvider;

  public TranslationsModule_ProvideAuthFormTranslationsFactory(
      Provider<TranslationsManager> translationsManagerProvider) {
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public AuthentificationFormTranslations get() {
    // The manager is fetched on every request and the result is not cached, so repeated injections
    // call the module each time.
    return provideAuthFormTranslations(translationsManagerProvider.get());
  }

  public static TranslationsModule_ProvideAuthFormTranslationsFactory create(
      Provider<TranslationsManager> translationsManagerProvider) {
    return new TranslationsModule_ProvideAuthFormTranslationsFactory(translationsManagerProvider);
  }

  public static AuthentificationFormTranslations provideAuthFormTranslations(
      TranslationsManager translationsManager) {
    // This static entry point does the null check, so get() and direct callers behave the same.
    return Preconditions.checkNotNullFromProvides(TranslationsModule.INSTANCE.provideAuthFormTranslations(translationsManager));
  }
}
