/*
 * Dagger factory for InteractiveWebClient. It has no dependencies, so create always hands back one
 * shared factory, while each get() calls CoreModule.INSTANCE.provideInteractiveWebViewClient anew.
 */
package com.rennotec.di;

import com.rennotec.ui.secondscreen.tabs.interactive.joinlive.InteractiveWebClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideInteractiveWebViewClientFactory implements Factory<InteractiveWebClient> {
  @Override
  public InteractiveWebClient get() {
    return provideInteractiveWebViewClient();
  }

  public static CoreModule_ProvideInteractiveWebViewClientFactory create() {
    // The holder class loads on first use, creating the single factory lazily and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static InteractiveWebClient provideInteractiveWebViewClient() {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideInteractiveWebViewClient());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvideInteractiveWebViewClientFactory INSTANCE = new CoreModule_ProvideInteractiveWebViewClientFactory();
  }
}
