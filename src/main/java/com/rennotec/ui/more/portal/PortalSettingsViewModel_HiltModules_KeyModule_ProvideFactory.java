/*
 * Exposes KeyModule's class-name string to Dagger as a factory: get delegates to provide, which
 * rejects a null result from the module method through checkNotNullFromProvides, and create
 * returns one lazily built shared instance.
 */
package com.rennotec.ui.more.portal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PortalSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PortalSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PortalSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PortalSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PortalSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
