/*
 * Fills the injectable fields of an App with values from six providers. injectMembers asks each
 * provider for one value and passes it to the matching static inject method. That method writes
 * the App field directly, so those fields must be visible from this package. The static methods
 * can also be called one at a time. Their qualifier annotations mark which bound ModulesUIDelegate
 * or Intent each field takes, which matters because two of the providers share the Intent type.
 */
package ag.sportradar.android.spott;

import ag.sportradar.android.spott.api.model.NavItem;
import ag.sportradar.android.spott.di.UIProviderModule;
import ag.sportradar.android.spott.io.UserProvider;
import ag.sportradar.android.spott.ui.module.ModulesUIDelegate;

import android.content.Intent;

import dagger.MembersInjector;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<PublishSubject<Integer>> contentPageLinksProvider;

  private final Provider<PublishSubject<NavItem>> navigationLinksProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<ModulesUIDelegate> modulesUIDelegateProvider;

  private final Provider<Intent> loginIntentProvider;

  private final Provider<Intent> registerIntentProvider;

  public App_MembersInjector(
      Provider<PublishSubject<Integer>> contentPageLinksProvider,
      Provider<PublishSubject<NavItem>> navigationLinksProvider,
      Provider<UserProvider> userProvider,
      Provider<ModulesUIDelegate> modulesUIDelegateProvider,
      Provider<Intent> loginIntentProvider,
      Provider<Intent> registerIntentProvider) {
    this.contentPageLinksProvider = contentPageLinksProvider;
    this.navigationLinksProvider = navigationLinksProvider;
    this.userProvider = userProvider;
    this.modulesUIDelegateProvider = modulesUIDelegateProvider;
    this.loginIntentProvider = loginIntentProvider;
    this.registerIntentProvider = registerIntentProvider;
  }

  /**
   * Does the same as the constructor. The six providers must come in exactly this order, because
   * the two Intent providers share a type and the compiler cannot catch them being swapped.
   */
  public static MembersInjector<App> create(
      Provider<PublishSubject<Integer>> contentPageLinksProvider,
      Provider<PublishSubject<NavItem>> navigationLinksProvider,
      Provider<UserProvider> userProvider,
      Provider<ModulesUIDelegate> modulesUIDelegateProvider,
      Provider<Intent> loginIntentProvider,
      Provider<Intent> registerIntentProvider) {
    return new App_MembersInjector(
        contentPageLinksProvider,
        navigationLinksProvider,
        userProvider,
        modulesUIDelegateProvider,
        loginIntentProvider,
        registerIntentProvider);
  }

  /**
   * Fields are set in the order written here, and each provider's get is called exactly once per
   * instance. If a provider throws, the earlier fields stay set and the later ones are left
   * untouched.
   */
  @Override
  public void injectMembers(App instance) {
    injectContentPageLinks(instance, contentPageLinksProvider.get());
    injectNavigationLinks(instance, navigationLinksProvider.get());
    injectUserProvider(instance, userProvider.get());
    injectModulesUIDelegate(instance, modulesUIDelegateProvider.get());
    injectLoginIntent(instance, loginIntentProvider.get());
    injectRegisterIntent(instance, registerIntentProvider.get());
  }

  public static void injectContentPageLinks(App instance, PublishSubject<Integer> contentPageLinks) {
    instance.contentPageLinks = contentPageLinks;
  }

  public static void injectNavigationLinks(App instance,
      PublishSubject<NavItem> navigationLinks) {
    instance.navigationLinks = navigationLinks;
  }

  public static void injectUserProvider(App instance, UserProvider userProvider) {
    instance.userProvider = userProvider;
  }

  @UIProviderModule.DefaultSpOTT
  public static void injectModulesUIDelegate(App instance, ModulesUIDelegate modulesUIDelegate) {
    instance.modulesUIDelegate = modulesUIDelegate;
  }

  /**
   * The Login and Register qualifiers tell the two Intent bindings apart. Swapping their providers
   * at construction would put the login intent into registerIntent and the register intent into
   * loginIntent.
   */
  @UIProviderModule.Login
  public static void injectLoginIntent(App instance, Intent loginIntent) {
    instance.loginIntent = loginIntent;
  }

  @UIProviderModule.Register
  public static void injectRegisterIntent(App instance, Intent registerIntent) {
    instance.registerIntent = registerIntent;
  }
}
