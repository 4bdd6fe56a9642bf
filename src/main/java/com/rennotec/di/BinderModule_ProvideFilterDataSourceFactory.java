/*
 * Dagger factory for FilterDataSource. get() takes an ApiRepository from its provider and passes
 * it to provideFilterDataSource on the held BinderModule object. The static
 * provideFilterDataSource can be called directly when a module and a repository are already at
 * hand.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.api.ApiRepository;

import com.rennotec.ui.filter.FilterDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BinderModule_ProvideFilterDataSourceFactory implements Factory<FilterDataSource> {
  private final BinderModule module;

  private final Provider<ApiRepository> repositoryProvider;

  public BinderModule_ProvideFilterDataSourceFactory(BinderModule module,
      Provider<ApiRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FilterDataSource get() {
    // Resolves the repository anew on every call, so this factory holds no FilterDataSource.
    return provideFilterDataSource(module, repositoryProvider.get());
  }

  public static BinderModule_ProvideFilterDataSourceFactory create(BinderModule module,
      Provider<ApiRepository> repositoryProvider) {
    return new BinderModule_ProvideFilterDataSourceFactory(module, repositoryProvider);
  }

  public static FilterDataSource provideFilterDataSource(BinderModule instance,
      ApiRepository repository) {
    // A null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterDataSource(repository));
  }
}
