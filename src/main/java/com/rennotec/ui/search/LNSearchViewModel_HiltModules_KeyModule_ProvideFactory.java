/*
 * Supplies the LNSearchViewModel key string to Dagger by delegating to KeyModule.provide. The
 * factory has no state, so create always returns one shared instance.
 */
package com.rennotec.ui.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LNSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LNSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws a NullPointerException if the module method returns null, so no null reaches the key
   * set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LNSearchViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom, in which the single instance is built only when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final LNSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LNSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
