/*
 * Produces the ActivityInteractiveSendVideoBinding by fetching a Context from the injected
 * provider on each get() and delegating construction to the shared ViewBindingModule instance. The
 * static provide method holds the actual call, so code that already has a Context can use it
 * without a factory.
 */
package com.rennotec.di;

import android.content.Context;

import com.rennotec.databinding.ActivityInteractiveSendVideoBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewBindingModule_ProvideInteractiveSendVideoActivityViewBindingFactory implements Factory<ActivityInteractiveSendVideoBinding> {
  private final Provider<Context> contextProvider;

  public ViewBindingModule_ProvideInteractiveSendVideoActivityViewBindingFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityInteractiveSendVideoBinding get() {
    return provideInteractiveSendVideoActivityViewBinding(contextProvider.get());
  }

  public static ViewBindingModule_ProvideInteractiveSendVideoActivityViewBindingFactory create(
      Provider<Context> contextProvider) {
    return new ViewBindingModule_ProvideInteractiveSendVideoActivityViewBindingFactory(contextProvider);
  }

  public static ActivityInteractiveSendVideoBinding provideInteractiveSendVideoActivityViewBinding(
      Context context) {
    // A null from the module fails fast with a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(ViewBindingModule.INSTANCE.provideInteractiveSendVideoActivityViewBinding(context));
  }
}
