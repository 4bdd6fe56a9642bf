/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. One shared instance lives in
 * InstanceHolder and is created when create() first touches that class. get() and provide() both
 * return the key string.
 */
package com.rennotec.ui.secondscreen.tabs.melmetix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MelmeTixViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MelmeTixViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(MelmeTixViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MelmeTixViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MelmeTixViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
