/*
 * Supplies an ActivityInteractiveJoinliveBinding view binding built by the shared
 * ViewBindingModule instance from a Context that comes through a provider. Nothing is resolved
 * until get() is called, and a null binding from the module fails immediately with a
 * NullPointerException.
 */
package com.rennotec.di;

import android.content.Context;

import com.rennotec.databinding.ActivityInteractiveJoinliveBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewBindingModule_ProvideInteractiveJoinLiveActivityViewBindingFactory implements Factory<ActivityInteractiveJoinliveBinding> {
  private final Provider<Context> contextProvider;

  public ViewBindingModule_ProvideInteractiveJoinLiveActivityViewBindingFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityInteractiveJoinliveBinding get() {
    // The Context is fetched anew on every request, so whether one binding is reused depends on
    // the module method, not on this class.
    return provideInteractiveJoinLiveActivityViewBinding(contextProvider.get());
  }

  public static ViewBindingModule_ProvideInteractiveJoinLiveActivityViewBindingFactory create(
      Provider<Context> contextProvider) {
    return new ViewBindingModule_ProvideInteractiveJoinLiveActivityViewBindingFactory(contextProvider);
  }

  /**
   * Used by get() and usable directly; both paths go through the same non-null check.
   */
  public static ActivityInteractiveJoinliveBinding provideInteractiveJoinLiveActivityViewBinding(
      Context context) {
    return Preconditions.checkNotNullFromProvides(ViewBindingModule.INSTANCE.provideInteractiveJoinLiveActivityViewBinding(context));
  }
}
