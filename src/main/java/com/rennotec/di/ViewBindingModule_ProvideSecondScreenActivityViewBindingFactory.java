/*
 * Supplies an ActivityEngagementBinding by passing a Context taken from the injected provider to
 * the shared ViewBindingModule instance on every get(). No binding is kept between calls, and
 * create() and the constructor only store the provider.
 */
package com.rennotec.di;

import android.content.Context;

import com.rennotec.databinding.ActivityEngagementBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewBindingModule_ProvideSecondScreenActivityViewBindingFactory implements Factory<ActivityEngagementBinding> {
  private final Provider<Context> contextProvider;

  public ViewBindingModule_ProvideSecondScreenActivityViewBindingFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityEngagementBinding get() {
    return provideSecondScreenActivityViewBinding(contextProvider.get());
  }

  public static ViewBindingModule_ProvideSecondScreenActivityViewBindingFactory create(
      Provider<Context> contextProvider) {
    return new ViewBindingModule_ProvideSecondScreenActivityViewBindingFactory(contextProvider);
  }

  public static ActivityEngagementBinding provideSecondScreenActivityViewBinding(Context context) {
    // A null from the module becomes a NullPointerException here, never a returned value.
    return Preconditions.checkNotNullFromProvides(ViewBindingModule.INSTANCE.provideSecondScreenActivityViewBinding(context));
  }
}
