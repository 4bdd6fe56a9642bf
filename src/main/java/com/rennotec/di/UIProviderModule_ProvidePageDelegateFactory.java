/*
 * Supplies a PageDelegate from the shared UIProviderModule instance through a single stateless
 * factory object, and throws a NullPointerException if the module returns null.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.util.PageDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIProviderModule_ProvidePageDelegateFactory implements Factory<PageDelegate> {
  @Override
  public PageDelegate get() {
    return providePageDelegate();
  }

  public static UIProviderModule_ProvidePageDelegateFactory create() {
    // The same shared factory is returned every time, because nothing about it depends on inputs.
    return InstanceHolder.INSTANCE;
  }

  public static PageDelegate providePageDelegate() {
    return Preconditions.checkNotNullFromProvides(UIProviderModule.INSTANCE.providePageDelegate());
  }

  /**
   * The instance is created when this holder class is first initialised, on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final UIProviderModule_ProvidePageDelegateFactory INSTANCE = new UIProviderModule_ProvidePageDelegateFactory();
  }
}
