/*
 * Supplies FilterDataBinder objects to Dagger: the factory keeps a provider for the Context and
 * one for the TranslationsManager, and each call to get asks both providers for a value and passes
 * them to the constructor through newInstance.
 */
package com.rennotec.ui.filter;

import ag.sportradar.android.spott.io.TranslationsManager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterDataBinder_Factory implements Factory<FilterDataBinder> {
  private final Provider<Context> contextProvider;

  private final Provider<TranslationsManager> translationsManagerProvider;

  public FilterDataBinder_Factory(Provider<Context> contextProvider,
      Provider<TranslationsManager> translationsManagerProvider) {
    this.contextProvider = contextProvider;
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public FilterDataBinder get() {
    // Both providers are asked again on every call and no binder is kept here, so whether callers
    // share one binder depends only on how these providers are scoped.
    return newInstance(contextProvider.get(), translationsManagerProvider.get());
  }

  public static FilterDataBinder_Factory create(Provider<Context> contextProvider,
      Provider<TranslationsManager> translationsManagerProvider) {
    return new FilterDataBinder_Factory(contextProvider, translationsManagerProvider);
  }

  /**
   * Static so callers that already hold a Context and a TranslationsManager can build the binder
   * without creating a factory.
   */
  public static FilterDataBinder newInstance(Context context,
      TranslationsManager translationsManager) {
    return new FilterDataBinder(context, translationsManager);
  }
}
