/*
 * Holds two Dagger modules that register QuickFilterDatePickerFragment's nested
 * DatePickerViewModel under its binary class name. BindsModule adds the instance to a ViewModel
 * map under that key, and KeyModule adds the same string to a set.
 */
package com.rennotec.ui.filter.quickfilter.date;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuickFilterDatePickerFragment_DatePickerViewModel_HiltModules {
  private QuickFilterDatePickerFragment_DatePickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The '$' marks the nested class, matching what Class.getName returns for it; a dotted name
     * here would not match that form.
     */
    @Binds
    @IntoMap
    @StringKey("com.rennotec.ui.filter.quickfilter.date.QuickFilterDatePickerFragment$DatePickerViewModel")
    public abstract ViewModel binds(QuickFilterDatePickerFragment.DatePickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same literal as the map key above, so the set entry and the map entry stay
     * paired.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.rennotec.ui.filter.quickfilter.date.QuickFilterDatePickerFragment$DatePickerViewModel";
    }
  }
}
