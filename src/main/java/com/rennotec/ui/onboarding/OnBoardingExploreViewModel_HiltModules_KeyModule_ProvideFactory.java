/*
 * Supplies KeyModule's class-name string to Dagger as a Factory. create returns one shared
 * instance, and provide delegates to KeyModule.provide and null-checks the result.
 */
package com.rennotec.ui.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardingExploreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnBoardingExploreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnBoardingExploreViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Holder-class idiom: the JVM builds INSTANCE on first access to InstanceHolder, without
     * explicit locking.
     */
    private static final OnBoardingExploreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnBoardingExploreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
