/*
 * Holds two Dagger modules that register FilterViewModel under its fully qualified class name.
 * BindsModule puts the instance into a map of ViewModel keyed by that name, and KeyModule adds the
 * same name to a set of strings.
 */
package com.rennotec.ui.filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FilterViewModel_HiltModules {
  private FilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the literal returned by KeyModule.provide must stay identical, or the map entry
     * and the set entry no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("com.rennotec.ui.filter.FilterViewModel")
    public abstract ViewModel binds(FilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.rennotec.ui.filter.FilterViewModel";
    }
  }
}
