/*
 * Resolves an ActivityPreAccessBinding for the dependency graph: get() obtains a Context from the
 * injected provider, and the shared ViewBindingModule instance turns it into the binding. Each
 * call repeats this, since no result is stored.
 */
package com.rennotec.di;

import android.content.Context;

import com.rennotec.databinding.ActivityPreAccessBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewBindingModule_ProvidePreAccessPageActivityViewBindingFactory implements Factory<ActivityPreAccessBinding> {
  private final Provider<Context> contextProvider;

  public ViewBindingModule_ProvidePreAccessPageActivityViewBindingFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityPreAccessBinding get() {
    return providePreAccessPageActivityViewBinding(contextProvider.get());
  }

  public static ViewBindingModule_ProvidePreAccessPageActivityViewBindingFactory create(
      Provider<Context> contextProvider) {
    return new ViewBindingModule_ProvidePreAccessPageActivityViewBindingFactory(contextProvider);
  }

  public static ActivityPreAccessBinding providePreAccessPageActivityViewBinding(Context context) {
    // Throws a NullPointerException when the module returns null, so the injected binding is never
    // null.
    return Preconditions.checkNotNullFromProvides(ViewBindingModule.INSTANCE.providePreAccessPageActivityViewBinding(context));
  }
}
