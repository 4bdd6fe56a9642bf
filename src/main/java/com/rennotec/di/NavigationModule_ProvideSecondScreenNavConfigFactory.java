/*
 * Builds an AppBarConfiguration from a NavController that comes through a provider, and leaves the
 * actual construction to the shared NavigationModule instance. A null configuration from the
 * module is rejected with a NullPointerException.
 */
package com.rennotec.di;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvideSecondScreenNavConfigFactory implements Factory<AppBarConfiguration> {
  private final Provider<NavController> controllerProvider;

  public NavigationModule_ProvideSecondScreenNavConfigFactory(
      Provider<NavController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AppBarConfiguration get() {
    // The controller is resolved here at each request rather than in the constructor, so the
    // controller binding only has to be ready when a configuration is first asked for.
    return provideSecondScreenNavConfig(controllerProvider.get());
  }

  public static NavigationModule_ProvideSecondScreenNavConfigFactory create(
      Provider<NavController> controllerProvider) {
    return new NavigationModule_ProvideSecondScreenNavConfigFactory(controllerProvider);
  }

  public static AppBarConfiguration provideSecondScreenNavConfig(NavController controller) {
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideSecondScreenNavConfig(controller));
  }
}
