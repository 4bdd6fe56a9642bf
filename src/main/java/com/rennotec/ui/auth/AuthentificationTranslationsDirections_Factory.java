/*
 * Creates AuthentificationTranslationsDirections from a TranslationsManager: get() asks the stored
 * provider for a manager and passes it to newInstance, which calls the constructor. Each get()
 * therefore builds a new object; create() and the constructor only keep the provider.
 */
package com.rennotec.ui.auth;

import ag.sportradar.android.spott.io.TranslationsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthentificationTranslationsDirections_Factory implements Factory<AuthentificationTranslationsDirections> {
  private final Provider<TranslationsManager> translationsManagerProvider;

  public AuthentificationTranslationsDirections_Factory(
      Provider<TranslationsManager> translationsManagerProvider) {
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public AuthentificationTranslationsDirections get() {
    return newInstance(translationsManagerProvider.get());
  }

  public static AuthentificationTranslationsDirections_Factory create(
      Provider<TranslationsManager> translationsManagerProvider) {
    return new AuthentificationTranslationsDirections_Factory(translationsManagerProvider);
  }

  /**
   * Static, so code that already holds a TranslationsManager can build the object without a
   * factory or provider.
   */
  public static AuthentificationTranslationsDirections newInstance(
      TranslationsManager translationsManager) {
    return new AuthentificationTranslationsDirections(translationsManager);
  }
}
