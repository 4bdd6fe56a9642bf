/*
 * Fills the injectable fields of an OnBoardingExploreActivity from two Dagger providers.
 * injectMembers asks each provider for a value on every call. It hands the view binding to the
 * base-class injector and stores the steps adapter directly. The static
 * injectOnBoardingStepsAdapter lets other injectors set the adapter on its own.
 */
package com.rennotec.ui.onboarding;

import com.rennotec.databinding.ActivityOnboardingExploreBinding;
import com.rennotec.ui.base.binding.ViewBindingActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingExploreActivity_MembersInjector implements MembersInjector<OnBoardingExploreActivity> {
  private final Provider<ActivityOnboardingExploreBinding> bindingProvider;

  private final Provider<OnBoardingStepsAdapter> onBoardingStepsAdapterProvider;

  public OnBoardingExploreActivity_MembersInjector(
      Provider<ActivityOnboardingExploreBinding> bindingProvider,
      Provider<OnBoardingStepsAdapter> onBoardingStepsAdapterProvider) {
    this.bindingProvider = bindingProvider;
    this.onBoardingStepsAdapterProvider = onBoardingStepsAdapterProvider;
  }

  public static MembersInjector<OnBoardingExploreActivity> create(
      Provider<ActivityOnboardingExploreBinding> bindingProvider,
      Provider<OnBoardingStepsAdapter> onBoardingStepsAdapterProvider) {
    return new OnBoardingExploreActivity_MembersInjector(bindingProvider, onBoardingStepsAdapterProvider);
  }

  @Override
  public void injectMembers(OnBoardingExploreActivity instance) {
    // The binding goes through the base-class injector because that field belongs to the
    // superclass, not to this activity.
    ViewBindingActivity_MembersInjector.injectBinding(instance, bindingProvider.get());
    injectOnBoardingStepsAdapter(instance, onBoardingStepsAdapterProvider.get());
  }

  public static void injectOnBoardingStepsAdapter(OnBoardingExploreActivity instance,
      OnBoardingStepsAdapter onBoardingStepsAdapter) {
    // This is a plain field write, so the field must stay non-private and visible within this
    // package.
    instance.onBoardingStepsAdapter = onBoardingStepsAdapter;
  }
}
