/*
 * Supplies the view model's key string for the set multibinding, with one shared factory instance.
 */
package com.rennotec.ui.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreAccessPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PreAccessPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded only when create() first runs, which builds the single instance
    // lazily and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide() ever returns null, so a null never
    // enters the key set.
    return Preconditions.checkNotNullFromProvides(PreAccessPageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PreAccessPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreAccessPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
