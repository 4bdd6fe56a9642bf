/*
 * Assembles a MyListProvider from two injected dependencies, an API repository and a translations
 * manager, by passing both to the shared ProviderModule instance. The provider fields are read
 * only inside get(), so neither dependency is resolved until the list provider is requested. A
 * null result is rejected with a NullPointerException.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.io.TranslationsManager;
import ag.sportradar.spott.mpp.api.MPPApiRepository;
import ag.sportradar.spott.mpp.mylist.MyListProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_ProvideMyListFactory implements Factory<MyListProvider> {
  private final Provider<MPPApiRepository> repositoryProvider;

  private final Provider<TranslationsManager> translationsManagerProvider;

  public ProviderModule_ProvideMyListFactory(Provider<MPPApiRepository> repositoryProvider,
      Provider<TranslationsManager> translationsManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public MyListProvider get() {
    // Java evaluates arguments left to right, so the repository is resolved before the
    // translations manager on each call.
    return provideMyList(repositoryProvider.get(), translationsManagerProvider.get());
  }

  public static ProviderModule_ProvideMyListFactory create(
      Provider<MPPApiRepository> repositoryProvider,
      Provider<TranslationsManager> translationsManagerProvider) {
    return new ProviderModule_ProvideMyListFactory(repositoryProvider, translationsManagerProvider);
  }

  /**
   * The parameter order must match the module method, because both values are passed straight
   * through positionally.
   */
  public static MyListProvider provideMyList(MPPApiRepository repository,
      TranslationsManager translationsManager) {
    return Preconditions.checkNotNullFromProvides(ProviderModule.INSTANCE.provideMyList(repository, translationsManager));
  }
}
