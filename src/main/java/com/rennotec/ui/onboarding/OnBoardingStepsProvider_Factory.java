/*
 * Creates OnBoardingStepsProvider instances for Dagger, each built around the TranslationsManager
 * that the injected provider returns. create wires that provider into a new factory. get resolves
 * it on every call and hands the result to newInstance, the only place the constructor runs.
 */
package com.rennotec.ui.onboarding;

import ag.sportradar.android.spott.io.TranslationsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingStepsProvider_Factory implements Factory<OnBoardingStepsProvider> {
  private final Provider<TranslationsManager> translationsManagerProvider;

  public OnBoardingStepsProvider_Factory(Provider<TranslationsManager> translationsManagerProvider) {
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public OnBoardingStepsProvider get() {
    return newInstance(translationsManagerProvider.get());
  }

  public static OnBoardingStepsProvider_Factory create(
      Provider<TranslationsManager> translationsManagerProvider) {
    return new OnBoardingStepsProvider_Factory(translationsManagerProvider);
  }

  public static OnBoardingStepsProvider newInstance(TranslationsManager translationsManager) {
    return new OnBoardingStepsProvider(translationsManager);
  }
}
