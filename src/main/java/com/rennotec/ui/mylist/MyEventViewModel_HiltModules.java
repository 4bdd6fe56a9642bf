/*
 * Registers MyEventViewModel for Hilt's view-model lookup in two parts that must carry the same
 * fully qualified class-name string. BindsModule puts the instance into a map of ViewModel keyed
 * by that string, and KeyModule adds that string to a set of keys. If the two strings differ, the
 * key in the set has no matching map entry.
 */
package com.rennotec.ui.mylist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyEventViewModel_HiltModules {
  private MyEventViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.rennotec.ui.mylist.MyEventViewModel")
    public abstract ViewModel binds(MyEventViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.rennotec.ui.mylist.MyEventViewModel";
    }
  }
}
