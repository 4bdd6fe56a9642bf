/*
 * Provides an ActivityAuthBinding view binding by passing an injected Context to the shared
 * ViewBindingModule instance. The Context is resolved each time a binding is requested, and a null
 * binding is rejected with a NullPointerException.
 */
package com.rennotec.di;

import android.content.Context;

import com.rennotec.databinding.ActivityAuthBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewBindingModule_ProvideAuthActivityViewBindingFactory implements Factory<ActivityAuthBinding> {
  private final Provider<Context> contextProvider;

  public ViewBindingModule_ProvideAuthActivityViewBindingFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityAuthBinding get() {
    // Each call asks the module again; this class does not keep a binding between requests.
    return provideAuthActivityViewBinding(contextProvider.get());
  }

  public static ViewBindingModule_ProvideAuthActivityViewBindingFactory create(
      Provider<Context> contextProvider) {
    return new ViewBindingModule_ProvideAuthActivityViewBindingFactory(contextProvider);
  }

  /**
   * Callers that already hold a Context can use this directly and get the same null check.
   */
  public static ActivityAuthBinding provideAuthActivityViewBinding(Context context) {
    return Preconditions.checkNotNullFromProvides(ViewBindingModule.INSTANCE.provideAuthActivityViewBinding(context));
  }
}
