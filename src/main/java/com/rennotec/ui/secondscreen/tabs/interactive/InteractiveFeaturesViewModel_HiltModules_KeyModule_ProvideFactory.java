/*
 * Supplies the view model key string from KeyModule.provide as a Factory. One shared factory is
 * created lazily by the holder class when create is first called, and provide rejects a null
 * result through Preconditions.
 */
package com.rennotec.ui.secondscreen.tabs.interactive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractiveFeaturesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InteractiveFeaturesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InteractiveFeaturesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes INSTANCE once, on first access to this holder, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final InteractiveFeaturesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InteractiveFeaturesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
