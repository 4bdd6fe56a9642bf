/*
 * Registers DialogViewModel for Hilt's view model lookup. BindsModule puts the instance into a
 * ViewModel map keyed by the class name, and KeyModule adds that same name to a set of strings.
 */
package com.rennotec.ui.base.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DialogViewModel_HiltModules {
  private DialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.rennotec.ui.base.dialog.DialogViewModel")
    public abstract ViewModel binds(DialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string used as the map key in BindsModule above.
      return "com.rennotec.ui.base.dialog.DialogViewModel";
    }
  }
}
