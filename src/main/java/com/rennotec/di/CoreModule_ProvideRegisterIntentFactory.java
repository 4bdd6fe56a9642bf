/*
 * Dagger factory for an Intent bound as the register intent. get() resolves a Context and passes
 * it to CoreModule.INSTANCE.provideRegisterIntent, and the module is called again on every get().
 */
package com.rennotec.di;

import android.content.Context;
import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideRegisterIntentFactory implements Factory<Intent> {
  private final Provider<Context> contextProvider;

  public CoreModule_ProvideRegisterIntentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Intent get() {
    // No Intent is kept here, so callers get the module's result each time.
    return provideRegisterIntent(contextProvider.get());
  }

  public static CoreModule_ProvideRegisterIntentFactory create(
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideRegisterIntentFactory(contextProvider);
  }

  public static Intent provideRegisterIntent(Context context) {
    // A null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideRegisterIntent(context));
  }
}
