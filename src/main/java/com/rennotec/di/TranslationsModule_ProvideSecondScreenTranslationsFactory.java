/*
 * Provides SecondScreenTranslations by handing an injected TranslationsManager to the shared
 * TranslationsModule instance. The manager is fetched lazily at each request, and a null result
 * from the module ends in a NullPointerException instead of a null injection.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.io.TranslationsManager;

import com.rennotec.ui.secondscreen.SecondScreenTranslations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslationsModule_ProvideSecondScreenTranslationsFactory implements Factory<SecondScreenTranslations> {
  private final Provider<TranslationsManager> translationsManagerProvider;

  public TranslationsModule_ProvideSecondScreenTranslationsFactory(
      Provider<TranslationsManager> translationsManagerProvider) {
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public SecondScreenTranslations get() {
    // Nothing is cached, so each injection triggers a fresh module call with the current manager.
    return provideSecondScreenTranslations(translationsManagerProvider.get());
  }

  public static TranslationsModule_ProvideSecondScreenTranslationsFactory create(
      Provider<TranslationsManager> translationsManagerProvider) {
    return new TranslationsModule_ProvideSecondScreenTranslationsFactory(translationsManagerProvider);
  }

  /**
   * Direct callers with a manager already in hand use this path and get the same null check.
   */
  public static SecondScreenTranslations provideSecondScreenTranslations(
      TranslationsManager translationsManager) {
    return Preconditions.checkNotNullFromProvides(TranslationsModule.INSTANCE.provideSecondScreenTranslations(translationsManager));
  }
}
