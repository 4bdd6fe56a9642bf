/*
 * Dagger factory for FilterDataBinder. get() pulls a Context and a TranslationsManager from their
 * providers and hands them to provideFilterAdapterDataBinder on the BinderModule object this
 * factory holds. Unlike the ActivityModule and CoreModule factories, which call a static INSTANCE,
 * this one needs the module object passed to create or to the constructor.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.io.TranslationsManager;

import android.content.Context;

import com.rennotec.ui.filter.FilterDataBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BinderModule_ProvideFilterAdapterDataBinderFactory implements Factory<FilterDataBinder> {
  /**
   * Module object whose provide method is called on each get(). It must be non-null or get()
   * fails.
   */
  private final BinderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TranslationsManager> translationsManagerProvider;

  public BinderModule_ProvideFilterAdapterDataBinderFactory(BinderModule module,
      Provider<Context> contextProvider,
      Provider<TranslationsManager> translationsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public FilterDataBinder get() {
    // Both providers are read on every call, Context first, and the module method runs again each
    // time.
    return provideFilterAdapterDataBinder(module, contextProvider.get(), translationsManagerProvider.get());
  }

  public static BinderModule_ProvideFilterAdapterDataBinderFactory create(BinderModule module,
      Provider<Context> contextProvider, Provider<TranslationsManager> translationsManagerProvider) {
    return new BinderModule_ProvideFilterAdapterDataBinderFactory(module, contextProvider, translationsManagerProvider);
  }

  public static FilterDataBinder provideFilterAdapterDataBinder(BinderModule instance,
      Context context, TranslationsManager translationsManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterAdapterDataBinder(context, translationsManager));
  }
}
