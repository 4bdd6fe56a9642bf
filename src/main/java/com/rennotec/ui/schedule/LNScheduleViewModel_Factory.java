/*
 * Builds LNScheduleViewModel instances for Dagger from four dependencies: a TranslationsManager,
 * an ApiRepository, a RowsDataTransformer and a SavedStateHandle. Each dependency arrives as a
 * Provider that create stores. get resolves all four at call time, in constructor order, and
 * passes them to newInstance, the only place the constructor is called.
 */
package com.rennotec.ui.schedule;

import ag.sportradar.android.spott.api.ApiRepository;
import ag.sportradar.android.spott.io.TranslationsManager;
import ag.sportradar.android.spott.ui.schedule.RowsDataTransformer;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LNScheduleViewModel_Factory implements Factory<LNScheduleViewModel> {
  private final Provider<TranslationsManager> translationsManagerProvider;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<RowsDataTransformer> rowsDataTransformerProvider;

  /**
   * Held as a Provider like the others, so the handle is fetched only when get builds a ViewModel,
   * not when the factory is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LNScheduleViewModel_Factory(Provider<TranslationsManager> translationsManagerProvider,
      Provider<ApiRepository> repositoryProvider,
      Provider<RowsDataTransformer> rowsDataTransformerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.translationsManagerProvider = translationsManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.rowsDataTransformerProvider = rowsDataTransformerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LNScheduleViewModel get() {
    // The argument order must match newInstance's parameters: translations, repository,
    // transformer, then saved state. Swapping two arguments of different types would not compile.
    return newInstance(translationsManagerProvider.get(), repositoryProvider.get(), rowsDataTransformerProvider.get(), savedStateHandleProvider.get());
  }

  public static LNScheduleViewModel_Factory create(
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<ApiRepository> repositoryProvider,
      Provider<RowsDataTransformer> rowsDataTransformerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LNScheduleViewModel_Factory(translationsManagerProvider, repositoryProvider, rowsDataTransformerProvider, savedStateHandleProvider);
  }

  /**
   * Static, so a caller holding all four dependencies can build the ViewModel without going
   * through Providers.
   */
  public static LNScheduleViewModel newInstance(TranslationsManager translationsManager,
      ApiRepository repository, RowsDataTransformer rowsDataTransformer,
      SavedStateHandle savedStateHandle) {
    return new LNScheduleViewModel(translationsManager, repository, rowsDataTransformer, savedStateHandle);
  }
}
