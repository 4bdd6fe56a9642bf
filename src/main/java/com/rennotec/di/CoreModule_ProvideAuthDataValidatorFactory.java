/*
 * Dagger factory for UserDataValidator. get() resolves a TranslationsManager and passes it to
 * CoreModule.INSTANCE.provideAuthDataValidator. Because it has a dependency, create returns a new
 * factory each time, unlike the dependency-free CoreModule factories that share one holder
 * instance.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.io.TranslationsManager;
import ag.sportradar.spott.mpp.UserDataValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideAuthDataValidatorFactory implements Factory<UserDataValidator> {
  private final Provider<TranslationsManager> translationsManagerProvider;

  public CoreModule_ProvideAuthDataValidatorFactory(
      Provider<TranslationsManager> translationsManagerProvider) {
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public UserDataValidator get() {
    // The manager is fetched on every call, and the module method runs again each time.
    return provideAuthDataValidator(translationsManagerProvider.get());
  }

  public static CoreModule_ProvideAuthDataValidatorFactory create(
      Provider<TranslationsManager> translationsManagerProvider) {
    return new CoreModule_ProvideAuthDataValidatorFactory(translationsManagerProvider);
  }

  public static UserDataValidator provideAuthDataValidator(
      TranslationsManager translationsManager) {
    // A null result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideAuthDataValidator(translationsManager));
  }
}
