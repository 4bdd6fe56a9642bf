/*
 * Supplies an ActivityOnboardingExploreBinding to the dependency graph: get() takes a Context from
 * the stored provider and passes it to the shared ViewBindingModule instance, which builds the
 * binding. Nothing is cached, so each get() asks both the provider and the module again.
 */
package com.rennotec.di;

import android.content.Context;

import com.rennotec.databinding.ActivityOnboardingExploreBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewBindingModule_ProvideInteractiveOnBoardingExploreActivityViewBindingFactory implements Factory<ActivityOnboardingExploreBinding> {
  private final Provider<Context> contextProvider;

  public ViewBindingModule_ProvideInteractiveOnBoardingExploreActivityViewBindingFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityOnboardingExploreBinding get() {
    return provideInteractiveOnBoardingExploreActivityViewBinding(contextProvider.get());
  }

  public static ViewBindingModule_ProvideInteractiveOnBoardingExploreActivityViewBindingFactory create(
      Provider<Context> contextProvider) {
    return new ViewBindingModule_ProvideInteractiveOnBoardingExploreActivityViewBindingFactory(contextProvider);
  }

  public static ActivityOnboardingExploreBinding provideInteractiveOnBoardingExploreActivityViewBinding(
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null binding.
    return Preconditions.checkNotNullFromProvides(ViewBindingModule.INSTANCE.provideInteractiveOnBoardingExploreActivityViewBinding(context));
  }
}
