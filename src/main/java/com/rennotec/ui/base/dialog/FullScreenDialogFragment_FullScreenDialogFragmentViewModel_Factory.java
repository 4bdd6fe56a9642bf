/*
 * Builds FullScreenDialogFragment.FullScreenDialogFragmentViewModel objects. It keeps providers
 * for the Application and the SavedStateHandle, and get() reads both and passes them, in that
 * order, to newInstance, which calls the nested class's constructor. The static create and
 * newInstance give wiring code the same path without holding an instance.
 */
package com.rennotec.ui.base.dialog;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullScreenDialogFragment_FullScreenDialogFragmentViewModel_Factory implements Factory<FullScreenDialogFragment.FullScreenDialogFragmentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FullScreenDialogFragment_FullScreenDialogFragmentViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FullScreenDialogFragment.FullScreenDialogFragmentViewModel get() {
    // Both providers are read on every call, so each view model gets whatever Application and
    // SavedStateHandle the providers return at that moment.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static FullScreenDialogFragment_FullScreenDialogFragmentViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FullScreenDialogFragment_FullScreenDialogFragmentViewModel_Factory(applicationProvider, savedStateHandleProvider);
  }

  public static FullScreenDialogFragment.FullScreenDialogFragmentViewModel newInstance(
      Application application, SavedStateHandle savedStateHandle) {
    return new FullScreenDialogFragment.FullScreenDialogFragmentViewModel(application, savedStateHandle);
  }
}
