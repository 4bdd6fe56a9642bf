/*
 * Supplies the AuthentificationTranslationDirections object by passing an injected
 * TranslationsManager to the shared TranslationsModule instance. The manager is resolved only when
 * get() is called, and the translations object is checked for null before injection.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.io.TranslationsManager;

import com.rennotec.ui.auth.AuthentificationTranslationDirections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslationsModule_ProvideAuthDestinationTranslationsFactory implements Factory<AuthentificationTranslationDirections> {
  private final Provider<TranslationsManager> translationsManagerProvider;

  public TranslationsModule_ProvideAuthDestinationTranslationsFactory(
      Provider<TranslationsManager> translationsManagerProvider) {
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public AuthentificationTranslationDirections get() {
    // Each call asks the module again, so any translations it reads from the manager reflect that
    // moment; nothing is memoised here.
    return provideAuthDestinationTranslations(translationsManagerProvider.get());
  }

  public static TranslationsModule_ProvideAuthDestinationTranslationsFactory create(
      Provider<TranslationsManager> translationsManagerProvider) {
    return new TranslationsModule_ProvideAuthDestinationTranslationsFactory(translationsManagerProvider);
  }

  /**
   * Callers that already hold a TranslationsManager can use this directly and still get the same
   * null check.
   */
  public static AuthentificationTranslationDirections provideAuthDestinationTranslations(
      TranslationsManager translationsManager) {
    return Preconditions.checkNotNullFromProvides(TranslationsModule.INSTANCE.provideAuthDestinationTranslations(translationsManager));
  }
}
