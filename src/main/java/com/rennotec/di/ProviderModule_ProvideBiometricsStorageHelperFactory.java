/*
 * Provides a BiometricsStorageHelper by handing an injected Context to the shared ProviderModule
 * instance, and checks the result for null before returning it.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.util.biometrics.BiometricsStorageHelper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_ProvideBiometricsStorageHelperFactory implements Factory<BiometricsStorageHelper> {
  private final Provider<Context> contextProvider;

  public ProviderModule_ProvideBiometricsStorageHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricsStorageHelper get() {
    // Each call resolves the Context and calls the module again; no instance is kept here.
    return provideBiometricsStorageHelper(contextProvider.get());
  }

  public static ProviderModule_ProvideBiometricsStorageHelperFactory create(
      Provider<Context> contextProvider) {
    return new ProviderModule_ProvideBiometricsStorageHelperFactory(contextProvider);
  }

  public static BiometricsStorageHelper provideBiometricsStorageHelper(Context context) {
    // A null helper from the module surfaces here as a NullPointerException instead of failing
    // later where the helper is used.
    return Preconditions.checkNotNullFromProvides(ProviderModule.INSTANCE.provideBiometricsStorageHelper(context));
  }
}
