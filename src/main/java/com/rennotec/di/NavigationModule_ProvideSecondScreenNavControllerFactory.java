/*
 * Supplies a NavController through its own module method, separate from the auth controller, built
 * from an injected Context. The static method lets callers that already hold a Context skip the
 * provider.
 */
package com.rennotec.di;

import android.content.Context;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvideSecondScreenNavControllerFactory implements Factory<NavController> {
  private final Provider<Context> contextProvider;

  public NavigationModule_ProvideSecondScreenNavControllerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NavController get() {
    return provideSecondScreenNavController(contextProvider.get());
  }

  public static NavigationModule_ProvideSecondScreenNavControllerFactory create(
      Provider<Context> contextProvider) {
    return new NavigationModule_ProvideSecondScreenNavControllerFactory(contextProvider);
  }

  public static NavController provideSecondScreenNavController(Context context) {
    // If the module returns null, this throws a NullPointerException, so consumers never receive a
    // null controller.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideSecondScreenNavController(context));
  }
}
