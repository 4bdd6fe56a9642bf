/*
 * Dagger factory for RowsDataTransformer. get() resolves a Context and passes it to
 * provideRowsDataTransformer on the held BinderModule object. Each call reaches the module again,
 * since this factory stores nothing but its inputs.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.ui.schedule.RowsDataTransformer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BinderModule_ProvideRowsDataTransformerFactory implements Factory<RowsDataTransformer> {
  private final BinderModule module;

  private final Provider<Context> contextProvider;

  public BinderModule_ProvideRowsDataTransformerFactory(BinderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RowsDataTransformer get() {
    // Context is fetched from its provider on every call rather than once at construction.
    return provideRowsDataTransformer(module, contextProvider.get());
  }

  public static BinderModule_ProvideRowsDataTransformerFactory create(BinderModule module,
      Provider<Context> contextProvider) {
    return new BinderModule_ProvideRowsDataTransformerFactory(module, contextProvider);
  }

  public static RowsDataTransformer provideRowsDataTransformer(BinderModule instance,
      Context context) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRowsDataTransformer(context));
  }
}
