/*
 * Supplies the DialogViewModel key string as a Dagger Factory. get() and provide() both return
 * KeyModule.provide() after Dagger's not-null check, and create() returns one shared instance.
 */
package com.rennotec.ui.base.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DialogViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on the first call to create, so the single instance is built
   * lazily and thread-safely by the JVM's class initialisation.
   */
  private static final class InstanceHolder {
    private static final DialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
