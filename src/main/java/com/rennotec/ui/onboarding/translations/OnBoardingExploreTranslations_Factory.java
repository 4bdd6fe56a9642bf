/*
 * Creates OnBoardingExploreTranslations instances for Dagger from a TranslationsManager. A
 * component calls create once to wrap the manager's provider. Each get call then resolves that
 * provider and passes the manager to newInstance, which runs the constructor.
 */
package com.rennotec.ui.onboarding.translations;

import ag.sportradar.android.spott.io.TranslationsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingExploreTranslations_Factory implements Factory<OnBoardingExploreTranslations> {
  private final Provider<TranslationsManager> translationsManagerProvider;

  public OnBoardingExploreTranslations_Factory(
      Provider<TranslationsManager> translationsManagerProvider) {
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public OnBoardingExploreTranslations get() {
    // Nothing is cached here: two get calls yield two separate translations objects.
    return newInstance(translationsManagerProvider.get());
  }

  public static OnBoardingExploreTranslations_Factory create(
      Provider<TranslationsManager> translationsManagerProvider) {
    return new OnBoardingExploreTranslations_Factory(translationsManagerProvider);
  }

  public static OnBoardingExploreTranslations newInstance(
      TranslationsManager translationsManager) {
    return new OnBoardingExploreTranslations(translationsManager);
  }
}
