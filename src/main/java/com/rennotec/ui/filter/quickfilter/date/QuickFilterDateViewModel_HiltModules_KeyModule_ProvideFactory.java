/*
 * Exposes the key string from QuickFilterDateViewModel_HiltModules.KeyModule as a Dagger factory,
 * sharing one factory object that a holder class creates lazily.
 */
package com.rennotec.ui.filter.quickfilter.date;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuickFilterDateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuickFilterDateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The same instance is returned every time, built only when the holder class is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the module method returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(QuickFilterDateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QuickFilterDateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickFilterDateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
