/*
 * Populates an InteractiveJoinLiveActivity with three dependencies: a view binding, a chrome
 * client and a web client. injectMembers resolves each provider once per call and hands each value
 * to a static setter. The binding is set through
 * ViewBindingActivity_MembersInjector.injectBinding; the two clients use the setters declared
 * here.
 */
package com.rennotec.ui.secondscreen.tabs.interactive.joinlive;

import com.rennotec.databinding.ActivityInteractiveJoinliveBinding;
import com.rennotec.ui.base.binding.ViewBindingActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractiveJoinLiveActivity_MembersInjector implements MembersInjector<InteractiveJoinLiveActivity> {
  /**
   * Holds providers rather than instances, so nothing is created until injectMembers runs.
   */
  private final Provider<ActivityInteractiveJoinliveBinding> bindingProvider;

  private final Provider<InteractiveChromeClient> chromeClientProvider;

  private final Provider<InteractiveWebClient> webClientProvider;

  public InteractiveJoinLiveActivity_MembersInjector(
      Provider<ActivityInteractiveJoinliveBinding> bindingProvider,
      Provider<InteractiveChromeClient> chromeClientProvider,
      Provider<InteractiveWebClient> webClientProvider) {
    this.bindingProvider = bindingProvider;
    this.chromeClientProvider = chromeClientProvider;
    this.webClientProvider = webClientProvider;
  }

  public static MembersInjector<InteractiveJoinLiveActivity> create(
      Provider<ActivityInteractiveJoinliveBinding> bindingProvider,
      Provider<InteractiveChromeClient> chromeClientProvider,
      Provider<InteractiveWebClient> webClientProvider) {
    return new InteractiveJoinLiveActivity_MembersInjector(bindingProvider, chromeClientProvider, webClientProvider);
  }

  @Override
  public void injectMembers(InteractiveJoinLiveActivity instance) {
    // The binding is set first, then the two clients. Each setter only assigns a field, so the
    // order only decides which provider is consulted first.
    ViewBindingActivity_MembersInjector.injectBinding(instance, bindingProvider.get());
    injectChromeClient(instance, chromeClientProvider.get());
    injectWebClient(instance, webClientProvider.get());
  }

  /**
   * Public and static, so a caller can assign one field without going through the providers.
   */
  public static void injectChromeClient(InteractiveJoinLiveActivity instance,
      InteractiveChromeClient chromeClient) {
    instance.chromeClient = chromeClient;
  }

  public static void injectWebClient(InteractiveJoinLiveActivity instance,
      InteractiveWebClient webClient) {
    instance.webClient = webClient;
  }
}
