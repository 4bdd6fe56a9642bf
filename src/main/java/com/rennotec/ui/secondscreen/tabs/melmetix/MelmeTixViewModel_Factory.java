/*
 * Builds MelmeTixViewModel instances from two providers, one for a MelmeTixCompanion and one for a
 * SavedStateHandle. create() only stores the providers and builds nothing. get() reads both
 * providers in the order the constructor takes them and passes the values to newInstance, which
 * calls the constructor.
 */
package com.rennotec.ui.secondscreen.tabs.melmetix;

import ag.sportradar.spott.engagement.MelmeTixCompanion;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MelmeTixViewModel_Factory implements Factory<MelmeTixViewModel> {
  private final Provider<MelmeTixCompanion> melmeTixCompanionProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MelmeTixViewModel_Factory(Provider<MelmeTixCompanion> melmeTixCompanionProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.melmeTixCompanionProvider = melmeTixCompanionProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MelmeTixViewModel get() {
    // Each call builds a new view model. Whether the companion and handle are shared between calls
    // depends on the providers given to create().
    return newInstance(melmeTixCompanionProvider.get(), savedStateHandleProvider.get());
  }

  public static MelmeTixViewModel_Factory create(
      Provider<MelmeTixCompanion> melmeTixCompanionProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MelmeTixViewModel_Factory(melmeTixCompanionProvider, savedStateHandleProvider);
  }

  public static MelmeTixViewModel newInstance(MelmeTixCompanion melmeTixCompanion,
      SavedStateHandle savedStateHandle) {
    return new MelmeTixViewModel(melmeTixCompanion, savedStateHandle);
  }
}
