/*
 * Hands out ActivityInteractivePrerecordBinding objects: get() pulls a Context from the stored
 * provider and lets the shared ViewBindingModule instance build the binding from it. No result is
 * kept, so every get() repeats both lookups; create() and the constructor only store the provider.
 */
package com.rennotec.di;

import android.content.Context;

import com.rennotec.databinding.ActivityInteractivePrerecordBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewBindingModule_ProvideInteractivePreRecordActivityViewBindingFactory implements Factory<ActivityInteractivePrerecordBinding> {
  private final Provider<Context> contextProvider;

  public ViewBindingModule_ProvideInteractivePreRecordActivityViewBindingFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityInteractivePrerecordBinding get() {
    return provideInteractivePreRecordActivityViewBinding(contextProvider.get());
  }

  public static ViewBindingModule_ProvideInteractivePreRecordActivityViewBindingFactory create(
      Provider<Context> contextProvider) {
    return new ViewBindingModule_ProvideInteractivePreRecordActivityViewBindingFactory(contextProvider);
  }

  public static ActivityInteractivePrerecordBinding provideInteractivePreRecordActivityViewBinding(
      Context context) {
    // A null from the module is turned into a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(ViewBindingModule.INSTANCE.provideInteractivePreRecordActivityViewBinding(context));
  }
}
