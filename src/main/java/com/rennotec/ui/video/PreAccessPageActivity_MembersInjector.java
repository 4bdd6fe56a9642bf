/*
 * Fills the injectable fields of the pre-access page activity from two providers. injectMembers
 * first sets the view binding through the base activity's injector, then sets billingProvider
 * directly. The static helper lets other injectors set the billing field without building this
 * object.
 */
package com.rennotec.ui.video;

import com.rennotec.databinding.ActivityPreAccessBinding;
import com.rennotec.ui.base.binding.ViewBindingActivity_MembersInjector;
import com.rennotec.util.BillingProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreAccessPageActivity_MembersInjector implements MembersInjector<PreAccessPageActivity> {
  private final Provider<ActivityPreAccessBinding> bindingProvider;

  private final Provider<BillingProvider> billingProvider;

  public PreAccessPageActivity_MembersInjector(Provider<ActivityPreAccessBinding> bindingProvider,
      Provider<BillingProvider> billingProvider) {
    this.bindingProvider = bindingProvider;
    this.billingProvider = billingProvider;
  }

  public static MembersInjector<PreAccessPageActivity> create(
      Provider<ActivityPreAccessBinding> bindingProvider,
      Provider<BillingProvider> billingProvider) {
    return new PreAccessPageActivity_MembersInjector(bindingProvider, billingProvider);
  }

  @Override
  public void injectMembers(PreAccessPageActivity instance) {
    // Each injectMembers call asks both providers again with get(), so whether the activity
    // receives new or shared objects depends on how each provider is scoped.
    ViewBindingActivity_MembersInjector.injectBinding(instance, bindingProvider.get());
    injectBillingProvider(instance, billingProvider.get());
  }

  /**
   * Writes the field directly, so billingProvider must stay visible to this package and not be
   * private.
   */
  public static void injectBillingProvider(PreAccessPageActivity instance,
      BillingProvider billingProvider) {
    instance.billingProvider = billingProvider;
  }
}
