/*
 * Builds LNMorePageViewModel objects for Dagger from eight dependencies held as providers. The
 * constructor or create stores the providers, and each get call asks every provider for a value,
 * in the view model constructor's parameter order, then passes them to newInstance, which calls
 * that constructor. Because providers are read on each get rather than at construction, the
 * factory can exist before its dependencies do, and whether a dependency is fresh or shared per
 * view model depends on how its provider is scoped.
 */
package com.rennotec.ui.more;

import ag.sportradar.android.spott.io.TranslationsManager;
import ag.sportradar.android.spott.io.UserProvider;
import ag.sportradar.android.spott.settings.LanguageSetting;
import ag.sportradar.android.spott.settings.PortalSetting;
import ag.sportradar.android.spott.ui.video.VideoClickDelegate;
import ag.sportradar.spott.mpp.mylist.MyListProvider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LNMorePageViewModel_Factory implements Factory<LNMorePageViewModel> {
  /**
   * Providers are kept instead of values, so each dependency is fetched only when a view model is
   * built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PortalSetting> portalSettingProvider;

  private final Provider<LanguageSetting> languageSettingProvider;

  private final Provider<TranslationsManager> translationsManagerProvider;

  private final Provider<LNMyAccountDataBinder> dataBinderProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<VideoClickDelegate> videoClickDelegateProvider;

  private final Provider<MyListProvider> myListProvider;

  /**
   * Stores the eight providers without calling them, so constructing the factory creates no
   * dependency.
   */
  public LNMorePageViewModel_Factory(Provider<Context> contextProvider,
      Provider<PortalSetting> portalSettingProvider,
      Provider<LanguageSetting> languageSettingProvider,
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<LNMyAccountDataBinder> dataBinderProvider, Provider<UserProvider> userProvider,
      Provider<VideoClickDelegate> videoClickDelegateProvider,
      Provider<MyListProvider> myListProvider) {
    this.contextProvider = contextProvider;
    this.portalSettingProvider = portalSettingProvider;
    this.languageSettingProvider = languageSettingProvider;
    this.translationsManagerProvider = translationsManagerProvider;
    this.dataBinderProvider = dataBinderProvider;
    this.userProvider = userProvider;
    this.videoClickDelegateProvider = videoClickDelegateProvider;
    this.myListProvider = myListProvider;
  }

  @Override
  public LNMorePageViewModel get() {
    // Reads each provider once per call; a second get reads them all again and yields a separate
    // view model.
    return newInstance(contextProvider.get(), portalSettingProvider.get(), languageSettingProvider.get(), translationsManagerProvider.get(), dataBinderProvider.get(), userProvider.get(), videoClickDelegateProvider.get(), myListProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the shared-instance create of the no-argument
   * factories.
   */
  public static LNMorePageViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PortalSetting> portalSettingProvider,
      Provider<LanguageSetting> languageSettingProvider,
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<LNMyAccountDataBinder> dataBinderProvider, Provider<UserProvider> userProvider,
      Provider<VideoClickDelegate> videoClickDelegateProvider,
      Provider<MyListProvider> myListProvider) {
    return new LNMorePageViewModel_Factory(contextProvider, portalSettingProvider, languageSettingProvider, translationsManagerProvider, dataBinderProvider, userProvider, videoClickDelegateProvider, myListProvider);
  }

  /**
   * Builds the view model straight from already-resolved values, bypassing the providers, for
   * callers that hold the dependencies themselves.
   */
  public static LNMorePageViewModel newInstance(Context context, PortalSetting portalSetting,
      LanguageSetting languageSetting, TranslationsManager translationsManager,
      LNMyAccountDataBinder dataBinder, UserProvider userProvider,
      VideoClickDelegate videoClickDelegate, MyListProvider myListProvider) {
    return new LNMorePageViewModel(context, portalSetting, languageSetting, translationsManager, dataBinder, userProvider, videoClickDelegate, myListProvider);
  }
}
