/*
 * Builds ActivityInteractiveCameraBinding values on demand: each get() reads a Context from the
 * stored provider and passes it through the static provide method to the shared ViewBindingModule
 * instance. The factory holds only that provider and caches no binding.
 */
package com.rennotec.di;

import android.content.Context;

import com.rennotec.databinding.ActivityInteractiveCameraBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewBindingModule_ProvideInteractiveVideoCameraActivityViewBindingFactory implements Factory<ActivityInteractiveCameraBinding> {
  private final Provider<Context> contextProvider;

  public ViewBindingModule_ProvideInteractiveVideoCameraActivityViewBindingFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityInteractiveCameraBinding get() {
    return provideInteractiveVideoCameraActivityViewBinding(contextProvider.get());
  }

  public static ViewBindingModule_ProvideInteractiveVideoCameraActivityViewBindingFactory create(
      Provider<Context> contextProvider) {
    return new ViewBindingModule_ProvideInteractiveVideoCameraActivityViewBindingFactory(contextProvider);
  }

  public static ActivityInteractiveCameraBinding provideInteractiveVideoCameraActivityViewBinding(
      Context context) {
    // The module's result is checked before returning, so a null causes a NullPointerException
    // rather than an injected null field.
    return Preconditions.checkNotNullFromProvides(ViewBindingModule.INSTANCE.provideInteractiveVideoCameraActivityViewBinding(context));
  }
}
