/*
 * Registers MelmeTixViewModel with Hilt through two Dagger modules. BindsModule contributes the
 * view model to a string-keyed map of ViewModel bindings, and KeyModule contributes the same key
 * to a set of strings.
 */
package com.rennotec.ui.secondscreen.tabs.melmetix;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MelmeTixViewModel_HiltModules {
  private MelmeTixViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.rennotec.ui.secondscreen.tabs.melmetix.MelmeTixViewModel")
    public abstract ViewModel binds(MelmeTixViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds, so renaming or moving MelmeTixViewModel means updating
      // both strings together.
      return "com.rennotec.ui.secondscreen.tabs.melmetix.MelmeTixViewModel";
    }
  }
}
