/*
 * Declares the hook a component calls to inject OnBoardingExploreActivity's fields.
 */
package com.rennotec.ui.onboarding;

public interface OnBoardingExploreActivity_GeneratedInjector {
  void injectOnBoardingExploreActivity(OnBoardingExploreActivity onBoardingExploreActivity);
}
