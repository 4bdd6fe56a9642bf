/*
 * Dagger factory for InteractiveChromeClient. With no dependencies, create always returns one
 * shared factory, and each get() calls CoreModule.INSTANCE.provideInteractiveWebChromeClient
 * again.
 */
package com.rennotec.di;

import com.rennotec.ui.secondscreen.tabs.interactive.joinlive.InteractiveChromeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideInteractiveWebChromeClientFactory implements Factory<InteractiveChromeClient> {
  @Override
  public InteractiveChromeClient get() {
    return provideInteractiveWebChromeClient();
  }

  public static CoreModule_ProvideInteractiveWebChromeClientFactory create() {
    // Lazy holder: the shared factory is built when this line first runs, and class initialization
    // guards it across threads.
    return InstanceHolder.INSTANCE;
  }

  public static InteractiveChromeClient provideInteractiveWebChromeClient() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideInteractiveWebChromeClient());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvideInteractiveWebChromeClientFactory INSTANCE = new CoreModule_ProvideInteractiveWebChromeClientFactory();
  }
}
