/*
 * Supplies a NavController to the injection graph. Each request takes a Context from the injected
 * provider and passes it to the shared NavigationModule instance. A null result fails with a
 * NullPointerException before it can reach an injection site.
 */
package com.rennotec.di;

import android.content.Context;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvideAuthNavControllerFactory implements Factory<NavController> {
  private final Provider<Context> contextProvider;

  public NavigationModule_ProvideAuthNavControllerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NavController get() {
    // The Context is fetched again on every call, and this class stores nothing, so whether the
    // same controller comes back is up to the module.
    return provideAuthNavController(contextProvider.get());
  }

  public static NavigationModule_ProvideAuthNavControllerFactory create(
      Provider<Context> contextProvider) {
    return new NavigationModule_ProvideAuthNavControllerFactory(contextProvider);
  }

  public static NavController provideAuthNavController(Context context) {
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideAuthNavController(context));
  }
}
