/*
 * Fills the injectable fields of an LNApp instance from nine providers supplied by the component.
 * injectMembers first runs six static setters of App_MembersInjector, then the three local setters
 * that write LNApp's own modulesUIDelegate, morePageUiDelegate and userProvider fields. Each value
 * comes from a separate get() call. The constructor, create and the field list share one
 * positional parameter order, which a caller passing providers must keep.
 */
package com.rennotec;

import ag.sportradar.android.spott.App_MembersInjector;
import ag.sportradar.android.spott.api.model.NavItem;
import ag.sportradar.android.spott.io.UserProvider;
import ag.sportradar.android.spott.ui.module.ModulesUIDelegate;
import ag.sportradar.android.spott.ui.more.MorePageUi;

import android.content.Intent;

import dagger.MembersInjector;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so nothing is resolved until injectMembers runs, and one
 * injector can fill several instances.
 */
public final class LNApp_MembersInjector implements MembersInjector<LNApp> {
  private final Provider<PublishSubject<Integer>> contentPageLinksProvider;

  private final Provider<PublishSubject<NavItem>> navigationLinksProvider;

  /**
   * Shares its type with userProvider2. This one feeds App_MembersInjector and the other feeds
   * LNApp's own field, so the two may be bound to one object or to different ones.
   */
  private final Provider<UserProvider> userProvider;

  private final Provider<ModulesUIDelegate> modulesUIDelegateProvider;

  private final Provider<Intent> loginIntentProvider;

  private final Provider<Intent> registerIntentProvider;

  /**
   * Same type as modulesUIDelegateProvider. This one is used only for the local
   * injectModulesUIDelegate, after the App_MembersInjector call has already used the first.
   */
  private final Provider<ModulesUIDelegate> modulesUIDelegateProvider2;

  private final Provider<MorePageUi> morePageUiDelegateProvider;

  private final Provider<UserProvider> userProvider2;

  /**
   * Stores the providers as given without null checks, so a null provider only fails, with a
   * NullPointerException, when injectMembers calls get() on it.
   */
  public LNApp_MembersInjector(Provider<PublishSubject<Integer>> contentPageLinksProvider,
      Provider<PublishSubject<NavItem>> navigationLinksProvider,
      Provider<UserProvider> userProvider, Provider<ModulesUIDelegate> modulesUIDelegateProvider,
      Provider<Intent> loginIntentProvider, Provider<Intent> registerIntentProvider,
      Provider<ModulesUIDelegate> modulesUIDelegateProvider2,
      Provider<MorePageUi> morePageUiDelegateProvider, Provider<UserProvider> userProvider2) {
    this.contentPageLinksProvider = contentPageLinksProvider;
    this.navigationLinksProvider = navigationLinksProvider;
    this.userProvider = userProvider;
    this.modulesUIDelegateProvider = modulesUIDelegateProvider;
    this.loginIntentProvider = loginIntentProvider;
    this.registerIntentProvider = registerIntentProvider;
    this.modulesUIDelegateProvider2 = modulesUIDelegateProvider2;
    this.morePageUiDelegateProvider = morePageUiDelegateProvider;
    this.userProvider2 = userProvider2;
  }

  /**
   * Static factory with the same positional parameters as the constructor. It forwards them
   * unchanged and returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<LNApp> create(
      Provider<PublishSubject<Integer>> contentPageLinksProvider,
      Provider<PublishSubject<NavItem>> navigationLinksProvider,
      Provider<UserProvider> userProvider, Provider<ModulesUIDelegate> modulesUIDelegateProvider,
      Provider<Intent> loginIntentProvider, Provider<Intent> registerIntentProvider,
      Provider<ModulesUIDelegate> modulesUIDelegateProvider2,
      Provider<MorePageUi> morePageUiDelegateProvider, Provider<UserProvider> userProvider2) {
    return new LNApp_MembersInjector(contentPageLinksProvider, navigationLinksProvider, userProvider, modulesUIDelegateProvider, loginIntentProvider, registerIntentProvider, modulesUIDelegateProvider2, morePageUiDelegateProvider, userProvider2);
  }

  @Override
  public void injectMembers(LNApp instance) {
    // The six App_MembersInjector calls come first and the three local setters last. Each get()
    // runs once per injection, so an unscoped binding gives every LNApp instance its own object.
    App_MembersInjector.injectContentPageLinks(instance, contentPageLinksProvider.get());
    App_MembersInjector.injectNavigationLinks(instance, navigationLinksProvider.get());
    App_MembersInjector.injectUserProvider(instance, userProvider.get());
    App_MembersInjector.injectModulesUIDelegate(instance, modulesUIDelegateProvider.get());
    App_MembersInjector.injectLoginIntent(instance, loginIntentProvider.get());
    App_MembersInjector.injectRegisterIntent(instance, registerIntentProvider.get());
    injectModulesUIDelegate(instance, modulesUIDelegateProvider2.get());
    injectMorePageUiDelegate(instance, morePageUiDelegateProvider.get());
    injectUserProvider(instance, userProvider2.get());
  }

  /**
   * Assigns directly with no check, so a null argument is stored as null.
   */
  public static void injectModulesUIDelegate(LNApp instance,
      ModulesUIDelegate modulesUIDelegate) {
    instance.modulesUIDelegate = modulesUIDelegate;
  }

  /**
   * Assigns directly and is public and static so other code can set this one field without the
   * full injector.
   */
  public static void injectMorePageUiDelegate(LNApp instance, MorePageUi morePageUiDelegate) {
    instance.morePageUiDelegate = morePageUiDelegate;
  }

  /**
   * Writes LNApp's own userProvider field, and is called with the second UserProvider provider's
   * value, not the first.
   */
  public static void injectUserProvider(LNApp instance, UserProvider userProvider) {
    instance.userProvider = userProvider;
  }
}
