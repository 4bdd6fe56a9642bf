/*
 * Supplies QuickFilterDateViewModel objects to Dagger from one SavedStateHandle provider. Each get
 * call fetches a handle and passes it to the constructor through newInstance.
 */
package com.rennotec.ui.filter.quickfilter.date;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickFilterDateViewModel_Factory implements Factory<QuickFilterDateViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public QuickFilterDateViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public QuickFilterDateViewModel get() {
    // A new view model is built on every call; this factory keeps no instance of its own.
    return newInstance(savedStateHandleProvider.get());
  }

  public static QuickFilterDateViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new QuickFilterDateViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Static so a caller holding a SavedStateHandle, such as a test, can construct the view model
   * without a provider.
   */
  public static QuickFilterDateViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new QuickFilterDateViewModel(savedStateHandle);
  }
}
