/*
 * Registers the nested FullScreenDialogFragmentViewModel for Hilt's view model lookup. BindsModule
 * binds the instance into a ViewModel map under its binary class name, and KeyModule adds that
 * same name to a string set.
 */
package com.rennotec.ui.base.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FullScreenDialogFragment_FullScreenDialogFragmentViewModel_HiltModules {
  private FullScreenDialogFragment_FullScreenDialogFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.rennotec.ui.base.dialog.FullScreenDialogFragment$FullScreenDialogFragmentViewModel")
    public abstract ViewModel binds(FullScreenDialogFragment.FullScreenDialogFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The dollar sign is the JVM's binary-name separator for a nested class, as Class.getName()
      // gives. This is the same string as the map key in BindsModule.
      return "com.rennotec.ui.base.dialog.FullScreenDialogFragment$FullScreenDialogFragmentViewModel";
    }
  }
}
