/*
 * Supplies MyListViewModel's key string from MyListViewModel_HiltModules.KeyModule as a
 * Factory<String>. Since the factory has no state, create always returns the single lazily built
 * InstanceHolder instance. provide routes the key through checkNotNullFromProvides, so a null
 * result fails as soon as it is provided.
 */
package com.rennotec.ui.mylist.rail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
