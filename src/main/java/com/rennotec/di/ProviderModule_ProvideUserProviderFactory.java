/*
 * Creates a UserProvider from an injected Context and MPPSettings by delegating to the shared
 * ProviderModule instance. Both inputs are resolved on every get() call, and the module's result
 * is checked for null before it is returned.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.io.UserProvider;
import ag.sportradar.spott.mpp.MPPSettings;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_ProvideUserProviderFactory implements Factory<UserProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<MPPSettings> settingsProvider;

  public ProviderModule_ProvideUserProviderFactory(Provider<Context> contextProvider,
      Provider<MPPSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public UserProvider get() {
    // The Context is resolved before the settings; this class caches neither of them, nor the
    // resulting UserProvider.
    return provideUserProvider(contextProvider.get(), settingsProvider.get());
  }

  public static ProviderModule_ProvideUserProviderFactory create(
      Provider<Context> contextProvider, Provider<MPPSettings> settingsProvider) {
    return new ProviderModule_ProvideUserProviderFactory(contextProvider, settingsProvider);
  }

  public static UserProvider provideUserProvider(Context context, MPPSettings settings) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(ProviderModule.INSTANCE.provideUserProvider(context, settings));
  }
}
