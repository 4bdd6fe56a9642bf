/*
 * Builds MyListViewModel from a VideoClickDelegate, a TranslationsManager and a MyListProvider.
 * Unlike MyEventViewModel_Factory, it takes the raw TranslationsManager instead of a translations
 * object, and it takes no navigation subject or settings. get resolves all three providers on
 * every call and forwards them to newInstance, which calls the constructor in the same order.
 */
package com.rennotec.ui.mylist.rail;

import ag.sportradar.android.spott.io.TranslationsManager;
import ag.sportradar.android.spott.ui.video.VideoClickDelegate;
import ag.sportradar.spott.mpp.mylist.MyListProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyListViewModel_Factory implements Factory<MyListViewModel> {
  private final Provider<VideoClickDelegate> videoClickDelegateProvider;

  private final Provider<TranslationsManager> translationsManagerProvider;

  /**
   * Despite its name, this field is a Provider that wraps a MyListProvider, so calling get on it
   * returns the MyListProvider itself and not list data.
   */
  private final Provider<MyListProvider> myListProvider;

  public MyListViewModel_Factory(Provider<VideoClickDelegate> videoClickDelegateProvider,
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<MyListProvider> myListProvider) {
    this.videoClickDelegateProvider = videoClickDelegateProvider;
    this.translationsManagerProvider = translationsManagerProvider;
    this.myListProvider = myListProvider;
  }

  @Override
  public MyListViewModel get() {
    // The order is delegate, translations manager, then list provider. This differs from
    // MyEventViewModel_Factory, where translations come first, so keep this call and newInstance
    // aligned when editing either one.
    return newInstance(videoClickDelegateProvider.get(), translationsManagerProvider.get(), myListProvider.get());
  }

  public static MyListViewModel_Factory create(
      Provider<VideoClickDelegate> videoClickDelegateProvider,
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<MyListProvider> myListProvider) {
    return new MyListViewModel_Factory(videoClickDelegateProvider, translationsManagerProvider, myListProvider);
  }

  public static MyListViewModel newInstance(VideoClickDelegate videoClickDelegate,
      TranslationsManager translationsManager, MyListProvider myListProvider) {
    return new MyListViewModel(videoClickDelegate, translationsManager, myListProvider);
  }
}
