/*
 * Dagger factory for SearchDataBinder. get() resolves only a TranslationsManager and passes it to
 * provideSearchDataBinder on the held BinderModule object. Unlike the other BinderModule factories
 * here, it needs no Context. Each call goes back to the module, since nothing is cached.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.io.TranslationsManager;

import com.rennotec.ui.search.SearchDataBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BinderModule_ProvideSearchDataBinderFactory implements Factory<SearchDataBinder> {
  private final BinderModule module;

  private final Provider<TranslationsManager> translationsManagerProvider;

  public BinderModule_ProvideSearchDataBinderFactory(BinderModule module,
      Provider<TranslationsManager> translationsManagerProvider) {
    this.module = module;
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public SearchDataBinder get() {
    // The TranslationsManager is resolved per call, so a provider that returns different instances
    // yields binders built from different managers.
    return provideSearchDataBinder(module, translationsManagerProvider.get());
  }

  public static BinderModule_ProvideSearchDataBinderFactory create(BinderModule module,
      Provider<TranslationsManager> translationsManagerProvider) {
    return new BinderModule_ProvideSearchDataBinderFactory(module, translationsManagerProvider);
  }

  public static SearchDataBinder provideSearchDataBinder(BinderModule instance,
      TranslationsManager translationsManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchDataBinder(translationsManager));
  }
}
