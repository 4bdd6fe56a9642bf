/*
 * Registers MyListViewModel for Hilt's view-model lookup through two modules that must use the
 * same fully qualified class-name string. BindsModule maps that string to the ViewModel instance,
 * and KeyModule adds the same string to a set of keys. A mismatch leaves the key in the set
 * without a matching map entry.
 */
package com.rennotec.ui.mylist.rail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyListViewModel_HiltModules {
  private MyListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.rennotec.ui.mylist.rail.MyListViewModel")
    public abstract ViewModel binds(MyListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.rennotec.ui.mylist.rail.MyListViewModel";
    }
  }
}
