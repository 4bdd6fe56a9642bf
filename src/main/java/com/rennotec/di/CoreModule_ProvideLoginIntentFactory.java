/*
 * Dagger factory for an Intent bound as the login intent. get() resolves a Context and passes it
 * to CoreModule.INSTANCE.provideLoginIntent, so each call yields whatever that module method
 * returns.
 */
package com.rennotec.di;

import android.content.Context;
import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideLoginIntentFactory implements Factory<Intent> {
  private final Provider<Context> contextProvider;

  public CoreModule_ProvideLoginIntentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Intent get() {
    // Context is resolved per call and not stored by the factory.
    return provideLoginIntent(contextProvider.get());
  }

  public static CoreModule_ProvideLoginIntentFactory create(Provider<Context> contextProvider) {
    return new CoreModule_ProvideLoginIntentFactory(contextProvider);
  }

  public static Intent provideLoginIntent(Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideLoginIntent(context));
  }
}
