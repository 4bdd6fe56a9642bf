/*
 * Exposes the FullScreenDialogFragmentViewModel key string as a Factory<String>. get() defers to
 * provide(), which returns KeyModule.provide() through Dagger's not-null check, and create() hands
 * out one shared instance.
 */
package com.rennotec.ui.base.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullScreenDialogFragment_FullScreenDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FullScreenDialogFragment_FullScreenDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails here
    // when it is looked up.
    return Preconditions.checkNotNullFromProvides(FullScreenDialogFragment_FullScreenDialogFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FullScreenDialogFragment_FullScreenDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullScreenDialogFragment_FullScreenDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
