/*
 * Builds AuthFormTranslation objects for Dagger: the factory keeps a provider of
 * TranslationsManager, and each get() pulls a manager from it and passes it to newInstance, which
 * calls the constructor.
 */
package com.rennotec.ui.auth.form;

import ag.sportradar.android.spott.io.TranslationsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFormTranslation_Factory implements Factory<AuthFormTranslation> {
  private final Provider<TranslationsManager> translationsManagerProvider;

  public AuthFormTranslation_Factory(Provider<TranslationsManager> translationsManagerProvider) {
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public AuthFormTranslation get() {
    // Each call builds a new AuthFormTranslation. Whether the manager is shared depends on the
    // provider's scope.
    return newInstance(translationsManagerProvider.get());
  }

  public static AuthFormTranslation_Factory create(
      Provider<TranslationsManager> translationsManagerProvider) {
    return new AuthFormTranslation_Factory(translationsManagerProvider);
  }

  public static AuthFormTranslation newInstance(TranslationsManager translationsManager) {
    return new AuthFormTranslation(translationsManager);
  }
}
