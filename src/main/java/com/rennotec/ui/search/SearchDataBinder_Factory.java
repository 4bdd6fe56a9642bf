/*
 * Creates SearchDataBinder objects for Dagger from one TranslationsManager provider. Each get asks
 * the provider for a value and passes it to newInstance, which calls the constructor.
 */
package com.rennotec.ui.search;

import ag.sportradar.android.spott.io.TranslationsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDataBinder_Factory implements Factory<SearchDataBinder> {
  private final Provider<TranslationsManager> translationsManagerProvider;

  public SearchDataBinder_Factory(Provider<TranslationsManager> translationsManagerProvider) {
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public SearchDataBinder get() {
    return newInstance(translationsManagerProvider.get());
  }

  public static SearchDataBinder_Factory create(
      Provider<TranslationsManager> translationsManagerProvider) {
    return new SearchDataBinder_Factory(translationsManagerProvider);
  }

  /**
   * Lets a caller that already holds a TranslationsManager build a binder directly, without a
   * provider.
   */
  public static SearchDataBinder newInstance(TranslationsManager translationsManager) {
    return new SearchDataBinder(translationsManager);
  }
}
