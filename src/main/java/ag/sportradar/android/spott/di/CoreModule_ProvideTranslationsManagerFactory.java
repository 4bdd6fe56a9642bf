/*
 * Dagger factory for TranslationsManager, obtained from CoreModule.provideTranslationsManager
 * given a Context and an ApiRepository. get fetches the context first and then the repository from
 * their providers. Building a manager therefore also builds or fetches whatever ApiRepository the
 * repository provider supplies.
 */
package ag.sportradar.android.spott.di;

import ag.sportradar.android.spott.api.ApiRepository;
import ag.sportradar.android.spott.io.TranslationsManager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideTranslationsManagerFactory implements Factory<TranslationsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiRepository> repositoryProvider;

  public CoreModule_ProvideTranslationsManagerFactory(
      Provider<Context> contextProvider,
      Provider<ApiRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TranslationsManager get() {
    return provideTranslationsManager(contextProvider.get(), repositoryProvider.get());
  }

  public static CoreModule_ProvideTranslationsManagerFactory create(
      Provider<Context> contextProvider,
      Provider<ApiRepository> repositoryProvider) {
    return new CoreModule_ProvideTranslationsManagerFactory(contextProvider, repositoryProvider);
  }

  public static TranslationsManager provideTranslationsManager(Context context,
      ApiRepository repository) {
    // The module's result goes through checkNotNullFromProvides, so a null manager fails here with
    // a NullPointerException rather than later, when it is used.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideTranslationsManager(context, repository));
  }
}
