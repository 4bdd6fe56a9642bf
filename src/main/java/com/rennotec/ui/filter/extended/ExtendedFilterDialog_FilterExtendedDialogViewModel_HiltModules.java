/*
 * Holds two Dagger modules that register the view model nested in ExtendedFilterDialog under its
 * binary class name. BindsModule adds the instance to a ViewModel map under that key, and
 * KeyModule adds the same string to a set.
 */
package com.rennotec.ui.filter.extended;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExtendedFilterDialog_FilterExtendedDialogViewModel_HiltModules {
  private ExtendedFilterDialog_FilterExtendedDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key uses '$' between the outer and the nested class, the form Class.getName returns for
     * a nested class, not the dotted source name.
     */
    @Binds
    @IntoMap
    @StringKey("com.rennotec.ui.filter.extended.ExtendedFilterDialog$FilterExtendedDialogViewModel")
    public abstract ViewModel binds(
        ExtendedFilterDialog.FilterExtendedDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must return exactly the same literal as the map key above, including the '$' separator.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.rennotec.ui.filter.extended.ExtendedFilterDialog$FilterExtendedDialogViewModel";
    }
  }
}
