/*
 * Creates OnBoardingStepsAdapter instances for Dagger from an Android Context. Each get call
 * fetches the Context from its provider and passes it to newInstance, which calls the constructor.
 */
package com.rennotec.ui.onboarding;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingStepsAdapter_Factory implements Factory<OnBoardingStepsAdapter> {
  private final Provider<Context> contextProvider;

  public OnBoardingStepsAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnBoardingStepsAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static OnBoardingStepsAdapter_Factory create(Provider<Context> contextProvider) {
    return new OnBoardingStepsAdapter_Factory(contextProvider);
  }

  /**
   * Static, so a caller that already holds a Context can build the adapter without a provider.
   */
  public static OnBoardingStepsAdapter newInstance(Context context) {
    return new OnBoardingStepsAdapter(context);
  }
}
