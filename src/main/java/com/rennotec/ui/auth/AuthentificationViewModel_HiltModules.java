/*
 * Registers AuthentificationViewModel in two multibindings under one string key: KeyModule adds
 * the class name to a string set, and BindsModule maps the same name to the view model as a
 * ViewModel. Both strings must stay identical so the entries line up.
 */
package com.rennotec.ui.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthentificationViewModel_HiltModules {
  private AuthentificationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.rennotec.ui.auth.AuthentificationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.rennotec.ui.auth.AuthentificationViewModel")
    public abstract ViewModel binds(AuthentificationViewModel vm);
  }
}
