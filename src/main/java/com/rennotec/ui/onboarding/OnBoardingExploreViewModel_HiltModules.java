/*
 * Registers OnBoardingExploreViewModel with Hilt through two Dagger modules. KeyModule adds the
 * class name to a set of strings, and BindsModule binds the ViewModel into a map under that same
 * name.
 */
package com.rennotec.ui.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnBoardingExploreViewModel_HiltModules {
  private OnBoardingExploreViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.rennotec.ui.onboarding.OnBoardingExploreViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key repeats KeyModule's string, so the two must change together if the class is moved
     * or renamed.
     */
    @Binds
    @IntoMap
    @StringKey("com.rennotec.ui.onboarding.OnBoardingExploreViewModel")
    public abstract ViewModel binds(OnBoardingExploreViewModel vm);
  }
}
