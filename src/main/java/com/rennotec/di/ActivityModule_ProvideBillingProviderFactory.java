/*
 * Dagger factory that supplies a BillingProvider by passing the Context from its provider to
 * ActivityModule.INSTANCE.provideBillingProvider. Each get() fetches a Context and calls the
 * module again, and this factory caches nothing.
 */
package com.rennotec.di;

import android.content.Context;

import com.rennotec.util.BillingProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBillingProviderFactory implements Factory<BillingProvider> {
  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideBillingProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingProvider get() {
    return provideBillingProvider(contextProvider.get());
  }

  public static ActivityModule_ProvideBillingProviderFactory create(
      Provider<Context> contextProvider) {
    return new ActivityModule_ProvideBillingProviderFactory(contextProvider);
  }

  public static BillingProvider provideBillingProvider(Context context) {
    // Throws NullPointerException if the module method returns null, so anything injected from
    // here is never null.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideBillingProvider(context));
  }
}
