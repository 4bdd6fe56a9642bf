/*
 * Builds SecondScreenShopViewModel instances from a SavedStateHandle provider alone. get() reads
 * the provider and passes the handle to newInstance, which calls the constructor. create() only
 * stores the provider, and each get() returns a new view model.
 */
package com.rennotec.ui.secondscreen.tabs.shop;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondScreenShopViewModel_Factory implements Factory<SecondScreenShopViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SecondScreenShopViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SecondScreenShopViewModel get() {
    // The provider is read on every call, so each view model gets whatever handle the provider
    // returns at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static SecondScreenShopViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SecondScreenShopViewModel_Factory(savedStateHandleProvider);
  }

  public static SecondScreenShopViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new SecondScreenShopViewModel(savedStateHandle);
  }
}
