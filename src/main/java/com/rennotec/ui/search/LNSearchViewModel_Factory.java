/*
 * Builds LNSearchViewModel instances for Dagger from four providers: a SavedStateHandle, an
 * ApiRepository, a SearchDataBinder and a TranslationsManager. Each get call draws one value from
 * every provider in constructor order and passes them to newInstance, which calls the view model
 * constructor. The factory keeps only providers, so whether the repository, binder or translations
 * manager is shared between view models depends on how those providers are scoped.
 */
package com.rennotec.ui.search;

import ag.sportradar.android.spott.api.ApiRepository;
import ag.sportradar.android.spott.io.TranslationsManager;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LNSearchViewModel_Factory implements Factory<LNSearchViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<SearchDataBinder> dataBinderProvider;

  private final Provider<TranslationsManager> translationsManagerProvider;

  public LNSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ApiRepository> repositoryProvider,
      Provider<SearchDataBinder> dataBinderProvider,
      Provider<TranslationsManager> translationsManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataBinderProvider = dataBinderProvider;
    this.translationsManagerProvider = translationsManagerProvider;
  }

  /**
   * Asks every provider again on each call, so each get returns a new view model.
   */
  @Override
  public LNSearchViewModel get() {
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), dataBinderProvider.get(), translationsManagerProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the key factory, which hands out one shared
   * instance.
   */
  public static LNSearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ApiRepository> repositoryProvider,
      Provider<SearchDataBinder> dataBinderProvider,
      Provider<TranslationsManager> translationsManagerProvider) {
    return new LNSearchViewModel_Factory(savedStateHandleProvider, repositoryProvider, dataBinderProvider, translationsManagerProvider);
  }

  /**
   * Static, so code that already holds resolved dependencies can build the view model without
   * going through providers.
   */
  public static LNSearchViewModel newInstance(SavedStateHandle savedStateHandle,
      ApiRepository repository, SearchDataBinder dataBinder,
      TranslationsManager translationsManager) {
    return new LNSearchViewModel(savedStateHandle, repository, dataBinder, translationsManager);
  }
}
