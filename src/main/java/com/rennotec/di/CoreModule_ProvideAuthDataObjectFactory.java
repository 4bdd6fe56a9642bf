/*
 * Dagger factory for UserDataHolder. It has no dependencies, so one shared factory object serves
 * every caller, and get() calls CoreModule.INSTANCE.provideAuthDataObject each time.
 */
package com.rennotec.di;

import ag.sportradar.spott.mpp.UserDataHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideAuthDataObjectFactory implements Factory<UserDataHolder> {
  @Override
  public UserDataHolder get() {
    return provideAuthDataObject();
  }

  public static CoreModule_ProvideAuthDataObjectFactory create() {
    // The holder class is initialized on first access, so the single factory is created lazily,
    // and class initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static UserDataHolder provideAuthDataObject() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideAuthDataObject());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvideAuthDataObjectFactory INSTANCE = new CoreModule_ProvideAuthDataObjectFactory();
  }
}
