/*
 * Supplies the DatePickerViewModel nested in QuickFilterDatePickerFragment to Dagger from two
 * providers, for the TranslationsManager and the SavedStateHandle. Each get call asks both
 * providers for a value and passes them to the nested class's constructor through newInstance, so
 * every call yields a new view model. The create method only wraps the providers and resolves
 * nothing itself.
 */
package com.rennotec.ui.filter.quickfilter.date;

import ag.sportradar.android.spott.io.TranslationsManager;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickFilterDatePickerFragment_DatePickerViewModel_Factory implements Factory<QuickFilterDatePickerFragment.DatePickerViewModel> {
  private final Provider<TranslationsManager> translationsManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public QuickFilterDatePickerFragment_DatePickerViewModel_Factory(
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.translationsManagerProvider = translationsManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public QuickFilterDatePickerFragment.DatePickerViewModel get() {
    // Translations come first and saved state second, matching the constructor; swapping them
    // would not compile because the two types differ.
    return newInstance(translationsManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static QuickFilterDatePickerFragment_DatePickerViewModel_Factory create(
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new QuickFilterDatePickerFragment_DatePickerViewModel_Factory(translationsManagerProvider, savedStateHandleProvider);
  }

  /**
   * Static so code that already holds both dependencies can build the view model directly without
   * a provider.
   */
  public static QuickFilterDatePickerFragment.DatePickerViewModel newInstance(
      TranslationsManager translationsManager, SavedStateHandle savedStateHandle) {
    return new QuickFilterDatePickerFragment.DatePickerViewModel(translationsManager, savedStateHandle);
  }
}
