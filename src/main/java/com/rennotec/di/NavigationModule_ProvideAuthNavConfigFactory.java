/*
 * Dagger factory for an AppBarConfiguration bound as the auth navigation config. get() resolves a
 * NavController and passes it to NavigationModule.INSTANCE.provideAuthNavConfig, so the
 * configuration is built from whichever controller the provider returns at that moment.
 */
package com.rennotec.di;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvideAuthNavConfigFactory implements Factory<AppBarConfiguration> {
  private final Provider<NavController> controllerProvider;

  public NavigationModule_ProvideAuthNavConfigFactory(
      Provider<NavController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AppBarConfiguration get() {
    // The controller is fetched on every call and not stored here.
    return provideAuthNavConfig(controllerProvider.get());
  }

  public static NavigationModule_ProvideAuthNavConfigFactory create(
      Provider<NavController> controllerProvider) {
    return new NavigationModule_ProvideAuthNavConfigFactory(controllerProvider);
  }

  public static AppBarConfiguration provideAuthNavConfig(NavController controller) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideAuthNavConfig(controller));
  }
}
