/*
 * Exposes the key string from
 * QuickFilterDatePickerFragment_DatePickerViewModel_HiltModules.KeyModule as a Dagger factory,
 * with a single shared factory object created lazily through a holder class.
 */
package com.rennotec.ui.filter.quickfilter.date;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuickFilterDatePickerFragment_DatePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuickFilterDatePickerFragment_DatePickerViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns the one holder instance; the factory keeps no state, so sharing it across callers
    // changes nothing.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception when the module method returns null, so a null key cannot be added
    // to the set.
    return Preconditions.checkNotNullFromProvides(QuickFilterDatePickerFragment_DatePickerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QuickFilterDatePickerFragment_DatePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickFilterDatePickerFragment_DatePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
