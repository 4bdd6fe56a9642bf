/*
 * Fills an AuthentificationActivity's injectable fields. injectMembers first stores a binding that
 * is resolved right away, then stores the navigation controller and app-bar configuration as
 * providers rather than values. Because those two are kept as providers, the activity obtains the
 * actual objects later, when it calls get(), not during injection. The static inject methods
 * assign the fields directly, so those fields must be visible within this package.
 */
package com.rennotec.ui.auth;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;

import com.rennotec.databinding.ActivityAuthBinding;
import com.rennotec.di.NavigationModule;
import com.rennotec.ui.base.binding.ViewBindingActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthentificationActivity_MembersInjector implements MembersInjector<AuthentificationActivity> {
  private final Provider<ActivityAuthBinding> bindingProvider;

  private final Provider<NavController> _navControllerProvider;

  private final Provider<AppBarConfiguration> _navConfigProvider;

  public AuthentificationActivity_MembersInjector(Provider<ActivityAuthBinding> bindingProvider,
      Provider<NavController> _navControllerProvider,
      Provider<AppBarConfiguration> _navConfigProvider) {
    this.bindingProvider = bindingProvider;
    this._navControllerProvider = _navControllerProvider;
    this._navConfigProvider = _navConfigProvider;
  }

  public static MembersInjector<AuthentificationActivity> create(
      Provider<ActivityAuthBinding> bindingProvider,
      Provider<NavController> _navControllerProvider,
      Provider<AppBarConfiguration> _navConfigProvider) {
    return new AuthentificationActivity_MembersInjector(bindingProvider, _navControllerProvider, _navConfigProvider);
  }

  @Override
  public void injectMembers(AuthentificationActivity instance) {
    // The binding is taken from its provider immediately and set through the base activity's
    // injector, so a failure while building it surfaces during injection.
    ViewBindingActivity_MembersInjector.injectBinding(instance, bindingProvider.get());
    inject_navController(instance, _navControllerProvider);
    inject_navConfig(instance, _navConfigProvider);
  }

  /**
   * The Auth qualifier selects which NavController binding this field receives; because the
   * provider object itself is assigned, each later get() on it decides what instance the activity
   * sees.
   */
  @NavigationModule.Auth
  public static void inject_navController(AuthentificationActivity instance,
      Provider<NavController> _navController) {
    instance._navController = _navController;
  }

  @NavigationModule.Auth
  public static void inject_navConfig(AuthentificationActivity instance,
      Provider<AppBarConfiguration> _navConfig) {
    instance._navConfig = _navConfig;
  }
}
