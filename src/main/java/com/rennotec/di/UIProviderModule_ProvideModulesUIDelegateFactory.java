/*
 * Exposes a ModulesUIDelegate through a dependency-free factory. Only one factory object is ever
 * handed out, and it forwards each request to the shared UIProviderModule instance with a null
 * check on the result.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.ui.module.ModulesUIDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIProviderModule_ProvideModulesUIDelegateFactory implements Factory<ModulesUIDelegate> {
  @Override
  public ModulesUIDelegate get() {
    return provideModulesUIDelegate();
  }

  public static UIProviderModule_ProvideModulesUIDelegateFactory create() {
    // All callers share one instance, since the factory has no fields and no per-call state.
    return InstanceHolder.INSTANCE;
  }

  public static ModulesUIDelegate provideModulesUIDelegate() {
    return Preconditions.checkNotNullFromProvides(UIProviderModule.INSTANCE.provideModulesUIDelegate());
  }

  /**
   * JVM class initialisation builds this instance once, on the first call to create(), without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final UIProviderModule_ProvideModulesUIDelegateFactory INSTANCE = new UIProviderModule_ProvideModulesUIDelegateFactory();
  }
}
