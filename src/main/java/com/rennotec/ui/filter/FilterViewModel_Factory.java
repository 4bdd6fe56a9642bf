/*
 * Supplies FilterViewModel objects to Dagger from three providers, for the data source, the binder
 * and the SavedStateHandle. A call to get asks each provider for one value and passes the three to
 * the constructor through newInstance. The static create method only wraps the providers, so no
 * dependency is resolved until get runs.
 */
package com.rennotec.ui.filter;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<FilterDataSource> dataSourceProvider;

  private final Provider<FilterDataBinder> binderProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FilterViewModel_Factory(Provider<FilterDataSource> dataSourceProvider,
      Provider<FilterDataBinder> binderProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.binderProvider = binderProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FilterViewModel get() {
    // The arguments follow the constructor's order of data source, binder, then SavedStateHandle,
    // and the providers are called in that same order on every get, with no instance kept between
    // calls.
    return newInstance(dataSourceProvider.get(), binderProvider.get(), savedStateHandleProvider.get());
  }

  public static FilterViewModel_Factory create(Provider<FilterDataSource> dataSourceProvider,
      Provider<FilterDataBinder> binderProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FilterViewModel_Factory(dataSourceProvider, binderProvider, savedStateHandleProvider);
  }

  public static FilterViewModel newInstance(FilterDataSource dataSource, FilterDataBinder binder,
      SavedStateHandle savedStateHandle) {
    return new FilterViewModel(dataSource, binder, savedStateHandle);
  }
}
