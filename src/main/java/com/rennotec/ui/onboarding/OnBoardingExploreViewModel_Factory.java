/*
 * Builds OnBoardingExploreViewModel instances for Dagger from a translations object and a steps
 * provider. A component calls create once to store both Providers. Each get call then pulls one
 * value from each Provider and passes both to newInstance. newInstance is the only place the
 * constructor is called, so other code can use it to build the ViewModel directly.
 */
package com.rennotec.ui.onboarding;

import com.rennotec.ui.onboarding.translations.OnBoardingExploreTranslations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingExploreViewModel_Factory implements Factory<OnBoardingExploreViewModel> {
  private final Provider<OnBoardingExploreTranslations> onBoardingExploreTranslationsProvider;

  /**
   * This is a Dagger Provider of OnBoardingStepsProvider, not the steps provider itself; it is
   * resolved only when get runs.
   */
  private final Provider<OnBoardingStepsProvider> onBoardingStepsProvider;

  public OnBoardingExploreViewModel_Factory(
      Provider<OnBoardingExploreTranslations> onBoardingExploreTranslationsProvider,
      Provider<OnBoardingStepsProvider> onBoardingStepsProvider) {
    this.onBoardingExploreTranslationsProvider = onBoardingExploreTranslationsProvider;
    this.onBoardingStepsProvider = onBoardingStepsProvider;
  }

  @Override
  public OnBoardingExploreViewModel get() {
    // Both providers are resolved on each call, in the constructor's argument order, so every
    // ViewModel receives whatever the providers return at that moment.
    return newInstance(onBoardingExploreTranslationsProvider.get(), onBoardingStepsProvider.get());
  }

  public static OnBoardingExploreViewModel_Factory create(
      Provider<OnBoardingExploreTranslations> onBoardingExploreTranslationsProvider,
      Provider<OnBoardingStepsProvider> onBoardingStepsProvider) {
    return new OnBoardingExploreViewModel_Factory(onBoardingExploreTranslationsProvider, onBoardingStepsProvider);
  }

  public static OnBoardingExploreViewModel newInstance(
      OnBoardingExploreTranslations onBoardingExploreTranslations,
      OnBoardingStepsProvider onBoardingStepsProvider) {
    return new OnBoardingExploreViewModel(onBoardingExploreTranslations, onBoardingStepsProvider);
  }
}
