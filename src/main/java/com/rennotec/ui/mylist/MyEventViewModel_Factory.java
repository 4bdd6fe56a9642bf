/*
 * Builds MyEventViewModel objects for Dagger by holding one Provider for each of the five
 * constructor dependencies and resolving all five on every get call. create wraps the providers in
 * a new factory, while newInstance takes values that are already resolved and calls the
 * constructor directly. Both paths pass the arguments in the same order. Whether the view model
 * gets shared or fresh dependencies depends on how those providers are scoped, not on this class.
 */
package com.rennotec.ui.mylist;

import ag.sportradar.android.spott.api.model.NavItem;
import ag.sportradar.android.spott.ui.video.VideoClickDelegate;
import ag.sportradar.spott.mpp.MPPSettings;
import ag.sportradar.spott.mpp.mylist.MyListProvider;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class MyEventViewModel_Factory implements Factory<MyEventViewModel> {
  private final Provider<MyEventsTranslations> translationsProvider;

  private final Provider<VideoClickDelegate> videoClickDelegateProvider;

  private final Provider<MyListProvider> myListProvider;

  /**
   * Dagger matches providers on the full generic type, so this needs a binding for
   * PublishSubject<NavItem> specifically; a PublishSubject with any other element type will not
   * satisfy it.
   */
  private final Provider<PublishSubject<NavItem>> navLinksProvider;

  private final Provider<MPPSettings> mppSettingsProvider;

  public MyEventViewModel_Factory(Provider<MyEventsTranslations> translationsProvider,
      Provider<VideoClickDelegate> videoClickDelegateProvider,
      Provider<MyListProvider> myListProvider, Provider<PublishSubject<NavItem>> navLinksProvider,
      Provider<MPPSettings> mppSettingsProvider) {
    this.translationsProvider = translationsProvider;
    this.videoClickDelegateProvider = videoClickDelegateProvider;
    this.myListProvider = myListProvider;
    this.navLinksProvider = navLinksProvider;
    this.mppSettingsProvider = mppSettingsProvider;
  }

  @Override
  public MyEventViewModel get() {
    // The argument order here must match newInstance and the MyEventViewModel constructor. Each
    // call asks every provider again, so two get calls may receive different objects unless a
    // binding is scoped.
    return newInstance(translationsProvider.get(), videoClickDelegateProvider.get(), myListProvider.get(), navLinksProvider.get(), mppSettingsProvider.get());
  }

  public static MyEventViewModel_Factory create(
      Provider<MyEventsTranslations> translationsProvider,
      Provider<VideoClickDelegate> videoClickDelegateProvider,
      Provider<MyListProvider> myListProvider, Provider<PublishSubject<NavItem>> navLinksProvider,
      Provider<MPPSettings> mppSettingsProvider) {
    return new MyEventViewModel_Factory(translationsProvider, videoClickDelegateProvider, myListProvider, navLinksProvider, mppSettingsProvider);
  }

  public static MyEventViewModel newInstance(MyEventsTranslations translations,
      VideoClickDelegate videoClickDelegate, MyListProvider myListProvider,
      PublishSubject<NavItem> navLinks, MPPSettings mppSettings) {
    return new MyEventViewModel(translations, videoClickDelegate, myListProvider, navLinks, mppSettings);
  }
}
