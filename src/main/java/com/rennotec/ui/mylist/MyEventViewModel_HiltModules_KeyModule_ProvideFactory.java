/*
 * Hands the view-model key string from MyEventViewModel_HiltModules.KeyModule to Dagger as a
 * Factory<String>. The factory holds no state, so create always returns the single InstanceHolder
 * instance, which is built lazily on first use. provide passes the key through
 * checkNotNullFromProvides, so a null key fails at injection.
 */
package com.rennotec.ui.mylist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyEventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyEventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyEventViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
