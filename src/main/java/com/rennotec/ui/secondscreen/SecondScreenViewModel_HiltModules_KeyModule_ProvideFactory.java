/*
 * Supplies the SecondScreenViewModel key string to Dagger by delegating to KeyModule.provide. The
 * factory is stateless, so create always returns one shared instance.
 */
package com.rennotec.ui.secondscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The instance comes from the holder class, so it is built on the first call and reused on every
   * later call.
   */
  public static SecondScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null, so no null is ever added to
    // the key set.
    return Preconditions.checkNotNullFromProvides(SecondScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SecondScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecondScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
