/*
 * Dagger factory that supplies a MyEventsListAdapter by passing the Context from its provider to
 * ActivityModule.INSTANCE.provideMyEventsAdapter. Each get() resolves the Context and calls the
 * module again, and this factory caches nothing.
 */
package com.rennotec.di;

import android.content.Context;

import com.rennotec.ui.mylist.MyEventsListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMyEventsAdapterFactory implements Factory<MyEventsListAdapter> {
  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideMyEventsAdapterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyEventsListAdapter get() {
    return provideMyEventsAdapter(contextProvider.get());
  }

  public static ActivityModule_ProvideMyEventsAdapterFactory create(
      Provider<Context> contextProvider) {
    return new ActivityModule_ProvideMyEventsAdapterFactory(contextProvider);
  }

  public static MyEventsListAdapter provideMyEventsAdapter(Context context) {
    // A null result from the module method throws NullPointerException here rather than reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideMyEventsAdapter(context));
  }
}
