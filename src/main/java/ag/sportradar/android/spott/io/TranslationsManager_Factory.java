/*
 * Creates a TranslationsManager from a Context and an ApiRepository. get reads both providers on
 * each call and passes the values to newInstance, which calls the constructor. Each get therefore
 * builds a new manager, and this factory caches nothing.
 */
package ag.sportradar.android.spott.io;

import ag.sportradar.android.spott.api.ApiRepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslationsManager_Factory implements Factory<TranslationsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiRepository> repositoryProvider;

  public TranslationsManager_Factory(Provider<Context> contextProvider,
      Provider<ApiRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TranslationsManager get() {
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static TranslationsManager_Factory create(Provider<Context> contextProvider,
      Provider<ApiRepository> repositoryProvider) {
    return new TranslationsManager_Factory(contextProvider, repositoryProvider);
  }

  /**
   * Static path that needs no providers. The argument order matches the TranslationsManager
   * constructor.
   */
  public static TranslationsManager newInstance(Context context, ApiRepository repository) {
    return new TranslationsManager(context, repository);
  }
}
