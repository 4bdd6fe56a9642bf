/*
 * Supplies FilterDataSource objects to Dagger by taking an ApiRepository from the stored provider
 * on each get call and passing it to the constructor in newInstance.
 */
package com.rennotec.ui.filter;

import ag.sportradar.android.spott.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterDataSource_Factory implements Factory<FilterDataSource> {
  private final Provider<ApiRepository> repositoryProvider;

  public FilterDataSource_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FilterDataSource get() {
    // Nothing is cached here, so each call yields a new data source around whatever repository the
    // provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static FilterDataSource_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new FilterDataSource_Factory(repositoryProvider);
  }

  public static FilterDataSource newInstance(ApiRepository repository) {
    return new FilterDataSource(repository);
  }
}
