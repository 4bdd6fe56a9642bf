/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. A single instance is held in
 * InstanceHolder and created when create() first reaches that class. get() and provide() both
 * return the key string.
 */
package com.rennotec.ui.secondscreen.tabs.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondScreenShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SecondScreenShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(SecondScreenShopViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SecondScreenShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecondScreenShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
