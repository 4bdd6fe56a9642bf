/*
 * Exposes the key string from
 * ExtendedFilterDialog_FilterExtendedDialogViewModel_HiltModules.KeyModule as a Dagger factory,
 * with one shared factory object held in a lazily initialised holder class.
 */
package com.rennotec.ui.filter.extended;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtendedFilterDialog_FilterExtendedDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExtendedFilterDialog_FilterExtendedDialogViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Always returns the same instance; the factory has no state, so one object can serve every
    // caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the module method returns null, so a null key never reaches the
    // set.
    return Preconditions.checkNotNullFromProvides(ExtendedFilterDialog_FilterExtendedDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExtendedFilterDialog_FilterExtendedDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExtendedFilterDialog_FilterExtendedDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
