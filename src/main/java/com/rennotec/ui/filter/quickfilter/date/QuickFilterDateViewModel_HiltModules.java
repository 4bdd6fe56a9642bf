/*
 * Holds two Dagger modules that register QuickFilterDateViewModel under its fully qualified class
 * name. BindsModule adds it to a ViewModel map under that key, and KeyModule adds the same string
 * to a set.
 */
package com.rennotec.ui.filter.quickfilter.date;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuickFilterDateViewModel_HiltModules {
  private QuickFilterDateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key has no '$' because the view model is a top-level class; it must stay equal to the
     * string in KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.rennotec.ui.filter.quickfilter.date.QuickFilterDateViewModel")
    public abstract ViewModel binds(QuickFilterDateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.rennotec.ui.filter.quickfilter.date.QuickFilterDateViewModel";
    }
  }
}
