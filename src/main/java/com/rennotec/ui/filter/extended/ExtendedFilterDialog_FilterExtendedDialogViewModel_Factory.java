/*
 * Supplies the view model nested in ExtendedFilterDialog to Dagger from three providers, for the
 * Application, the TranslationsManager and the SavedStateHandle. Each call to get asks every
 * provider for one value and forwards the three to the nested class's constructor through
 * newInstance, so a new view model is built each time. The static create method only stores the
 * providers and resolves nothing until get is called.
 */
package com.rennotec.ui.filter.extended;

import ag.sportradar.android.spott.io.TranslationsManager;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendedFilterDialog_FilterExtendedDialogViewModel_Factory implements Factory<ExtendedFilterDialog.FilterExtendedDialogViewModel> {
  /**
   * The application object is requested here, not an arbitrary Context, so the view model receives
   * the Application type itself.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<TranslationsManager> translationsManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ExtendedFilterDialog_FilterExtendedDialogViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.translationsManagerProvider = translationsManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ExtendedFilterDialog.FilterExtendedDialogViewModel get() {
    // The provider calls run in argument order, application, translations and saved state, on
    // every get.
    return newInstance(applicationProvider.get(), translationsManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static ExtendedFilterDialog_FilterExtendedDialogViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ExtendedFilterDialog_FilterExtendedDialogViewModel_Factory(applicationProvider, translationsManagerProvider, savedStateHandleProvider);
  }

  /**
   * Usable without a factory by code that already has the three dependencies, for example in tests
   * that pass a SavedStateHandle they built themselves.
   */
  public static ExtendedFilterDialog.FilterExtendedDialogViewModel newInstance(
      Application application, TranslationsManager translationsManager,
      SavedStateHandle savedStateHandle) {
    return new ExtendedFilterDialog.FilterExtendedDialogViewModel(application, translationsManager, savedStateHandle);
  }
}
