/*
 * Registers LNSearchViewModel with Hilt's view model support through two modules. One binds the
 * view model into a map under its fully qualified class name, and the other adds that same name to
 * a set of keys.
 */
package com.rennotec.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LNSearchViewModel_HiltModules {
  private LNSearchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name and must stay identical to the string
     * KeyModule adds to the set.
     */
    @Binds
    @IntoMap
    @StringKey("com.rennotec.ui.search.LNSearchViewModel")
    public abstract ViewModel binds(LNSearchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name to a string set, and a set keeps a repeated value only once.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.rennotec.ui.search.LNSearchViewModel";
    }
  }
}
