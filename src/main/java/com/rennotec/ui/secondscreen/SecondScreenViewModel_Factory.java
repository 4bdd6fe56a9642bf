/*
 * Builds SecondScreenViewModel instances for Dagger from five providers: an engagement repository,
 * second-screen translations, a SavedStateHandle, a translations manager and a user provider. Each
 * get call draws one value from each provider in that order and passes them to newInstance, which
 * invokes the view model constructor. The factory stores only providers, so any sharing of these
 * dependencies between view models depends on how each one is scoped.
 */
package com.rennotec.ui.secondscreen;

import ag.sportradar.android.spott.io.TranslationsManager;
import ag.sportradar.android.spott.io.UserProvider;
import ag.sportradar.spott.engagement.api.EngagementRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondScreenViewModel_Factory implements Factory<SecondScreenViewModel> {
  private final Provider<EngagementRepository> repositoryProvider;

  private final Provider<SecondScreenTranslations> secondScreenTranslationsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TranslationsManager> translationsManagerProvider;

  /**
   * A javax.inject.Provider whose get yields the UserProvider instance handed to the view model.
   */
  private final Provider<UserProvider> userProvider;

  public SecondScreenViewModel_Factory(Provider<EngagementRepository> repositoryProvider,
      Provider<SecondScreenTranslations> secondScreenTranslationsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<UserProvider> userProvider) {
    this.repositoryProvider = repositoryProvider;
    this.secondScreenTranslationsProvider = secondScreenTranslationsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.translationsManagerProvider = translationsManagerProvider;
    this.userProvider = userProvider;
  }

  @Override
  public SecondScreenViewModel get() {
    // Every provider is asked again on each call, so each get builds a new view model, and any
    // unscoped dependency is also new.
    return newInstance(repositoryProvider.get(), secondScreenTranslationsProvider.get(), savedStateHandleProvider.get(), translationsManagerProvider.get(), userProvider.get());
  }

  /**
   * Returns a new factory per call and stores the providers as given.
   */
  public static SecondScreenViewModel_Factory create(
      Provider<EngagementRepository> repositoryProvider,
      Provider<SecondScreenTranslations> secondScreenTranslationsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<UserProvider> userProvider) {
    return new SecondScreenViewModel_Factory(repositoryProvider, secondScreenTranslationsProvider, savedStateHandleProvider, translationsManagerProvider, userProvider);
  }

  /**
   * Static path for building the view model from already resolved dependencies, with arguments in
   * constructor order.
   */
  public static SecondScreenViewModel newInstance(EngagementRepository repository,
      SecondScreenTranslations secondScreenTranslations, SavedStateHandle savedStateHandle,
      TranslationsManager translationsManager, UserProvider userProvider) {
    return new SecondScreenViewModel(repository, secondScreenTranslations, savedStateHandle, translationsManager, userProvider);
  }
}
