/*
 * Fills the injected members of a SecondScreenActivity. The view binding is resolved at once and
 * set through the base ViewBindingActivity injector. The navigation controller and the app bar
 * configuration are stored on the activity as providers, not as values, so the activity gets the
 * actual objects only when it later calls get on them.
 */
package com.rennotec.ui.secondscreen;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;

import com.rennotec.databinding.ActivityEngagementBinding;
import com.rennotec.di.NavigationModule;
import com.rennotec.ui.base.binding.ViewBindingActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondScreenActivity_MembersInjector implements MembersInjector<SecondScreenActivity> {
  private final Provider<ActivityEngagementBinding> bindingProvider;

  private final Provider<NavController> _navControllerProvider;

  private final Provider<AppBarConfiguration> _navConfigProvider;

  public SecondScreenActivity_MembersInjector(
      Provider<ActivityEngagementBinding> bindingProvider,
      Provider<NavController> _navControllerProvider,
      Provider<AppBarConfiguration> _navConfigProvider) {
    this.bindingProvider = bindingProvider;
    this._navControllerProvider = _navControllerProvider;
    this._navConfigProvider = _navConfigProvider;
  }

  public static MembersInjector<SecondScreenActivity> create(
      Provider<ActivityEngagementBinding> bindingProvider,
      Provider<NavController> _navControllerProvider,
      Provider<AppBarConfiguration> _navConfigProvider) {
    return new SecondScreenActivity_MembersInjector(bindingProvider, _navControllerProvider, _navConfigProvider);
  }

  @Override
  public void injectMembers(SecondScreenActivity instance) {
    // The binding is resolved now, at injection time, unlike the two navigation members that
    // follow.
    ViewBindingActivity_MembersInjector.injectBinding(instance, bindingProvider.get());
    // Passes the provider itself, so the NavController is looked up only when the activity calls
    // get, not during injection.
    inject_navController(instance, _navControllerProvider);
    inject_navConfig(instance, _navConfigProvider);
  }

  /**
   * The NavigationModule.SecondScreen qualifier selects which NavController binding this field
   * receives.
   */
  @NavigationModule.SecondScreen
  public static void inject_navController(SecondScreenActivity instance,
      Provider<NavController> _navController) {
    // Assigns the field directly, so _navController must be visible to this class and cannot be
    // private in SecondScreenActivity.
    instance._navController = _navController;
  }

  @NavigationModule.SecondScreen
  public static void inject_navConfig(SecondScreenActivity instance,
      Provider<AppBarConfiguration> _navConfig) {
    // Stores the provider, so the AppBarConfiguration is created or looked up only when the
    // activity first asks for it.
    instance._navConfig = _navConfig;
  }
}
