/*
 * Registers SecondScreenViewModel with Hilt's view model support. One module binds the view model
 * into a map under its fully qualified class name, and the other adds the same name to a set of
 * keys.
 */
package com.rennotec.ui.secondscreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SecondScreenViewModel_HiltModules {
  private SecondScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to the string KeyModule contributes, because both use the
     * fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.rennotec.ui.secondscreen.SecondScreenViewModel")
    public abstract ViewModel binds(SecondScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to a string set, and a repeated contribution of the same value is kept
     * only once.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.rennotec.ui.secondscreen.SecondScreenViewModel";
    }
  }
}
