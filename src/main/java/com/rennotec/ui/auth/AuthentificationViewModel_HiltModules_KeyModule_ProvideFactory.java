/*
 * Supplies the view model's key string from KeyModule and rejects null with a
 * NullPointerException. The factory is stateless, so create() always returns the single instance
 * held in InstanceHolder.
 */
package com.rennotec.ui.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthentificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthentificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AuthentificationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only on first use of create(), which gives lazy, thread-safe
   * creation of the one instance.
   */
  private static final class InstanceHolder {
    private static final AuthentificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthentificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
