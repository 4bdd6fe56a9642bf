/*
 * Sets the binding field of a ViewBindingActivity from a provider of B. injectMembers fetches one
 * binding and passes it to injectBinding, which assigns it directly.
 */
package com.rennotec.ui.base.binding;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewBindingActivity_MembersInjector<B extends ViewBinding> implements MembersInjector<ViewBindingActivity<B>> {
  private final Provider<B> bindingProvider;

  public ViewBindingActivity_MembersInjector(Provider<B> bindingProvider) {
    this.bindingProvider = bindingProvider;
  }

  public static <B extends ViewBinding> MembersInjector<ViewBindingActivity<B>> create(
      Provider<B> bindingProvider) {
    return new ViewBindingActivity_MembersInjector<B>(bindingProvider);
  }

  @Override
  public void injectMembers(ViewBindingActivity<B> instance) {
    // Each call takes a fresh value from the provider, so a second injectMembers may replace the
    // binding with another instance, depending on the provider's scope.
    injectBinding(instance, bindingProvider.get());
  }

  public static <B extends ViewBinding> void injectBinding(ViewBindingActivity<B> instance,
      B binding) {
    instance.binding = binding;
  }
}
