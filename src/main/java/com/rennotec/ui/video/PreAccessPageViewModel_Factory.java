/*
 * Builds the pre-access page view model from ten dependency providers. The constructor and create
 * store the providers, and nothing is resolved there. Each get() call asks every provider once, in
 * constructor order, and passes the results to newInstance, which calls the view model's
 * constructor. Because each get() resolves its providers again, two view models built by one
 * factory share a dependency only if that provider is scoped.
 */
package com.rennotec.ui.video;

import ag.sportradar.android.spott.api.ApiRepository;
import ag.sportradar.android.spott.io.TranslationsManager;
import ag.sportradar.android.spott.io.UserProvider;
import ag.sportradar.android.spott.ui.video.VideoClickDelegate;
import ag.sportradar.android.spott.util.NavigationProvider;
import ag.sportradar.android.spott.util.SharingProvider;
import ag.sportradar.spott.mpp.api.MPPApiRepository;
import ag.sportradar.spott.mpp.mylist.MyListProvider;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreAccessPageViewModel_Factory implements Factory<PreAccessPageViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<MPPApiRepository> mppRepositoryProvider;

  private final Provider<VideoPageTranslations> translationsProvider;

  private final Provider<TranslationsManager> translationsManagerProvider;

  private final Provider<VideoClickDelegate> videoClickDelegateProvider;

  private final Provider<NavigationProvider> navProvider;

  private final Provider<SharingProvider> sharingProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MyListProvider> myListProvider;

  private final Provider<UserProvider> userProvider;

  /**
   * The parameter order must match newInstance and the view model constructor, because get()
   * passes the resolved values by position.
   */
  public PreAccessPageViewModel_Factory(Provider<ApiRepository> repositoryProvider,
      Provider<MPPApiRepository> mppRepositoryProvider,
      Provider<VideoPageTranslations> translationsProvider,
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<VideoClickDelegate> videoClickDelegateProvider,
      Provider<NavigationProvider> navProvider, Provider<SharingProvider> sharingProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MyListProvider> myListProvider, Provider<UserProvider> userProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mppRepositoryProvider = mppRepositoryProvider;
    this.translationsProvider = translationsProvider;
    this.translationsManagerProvider = translationsManagerProvider;
    this.videoClickDelegateProvider = videoClickDelegateProvider;
    this.navProvider = navProvider;
    this.sharingProvider = sharingProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.myListProvider = myListProvider;
    this.userProvider = userProvider;
  }

  /**
   * Resolution runs left to right, repository first and userProvider last, so a dependency that
   * fails to resolve stops the build before any later provider is asked.
   */
  @Override
  public PreAccessPageViewModel get() {
    // Example: two get() calls on one factory call savedStateHandleProvider.get() twice and give
    // two separate view model objects.
    return newInstance(repositoryProvider.get(), mppRepositoryProvider.get(), translationsProvider.get(), translationsManagerProvider.get(), videoClickDelegateProvider.get(), navProvider.get(), sharingProvider.get(), savedStateHandleProvider.get(), myListProvider.get(), userProvider.get());
  }

  /**
   * Static counterpart of the constructor, used where a Factory is needed without naming the
   * class.
   */
  public static PreAccessPageViewModel_Factory create(
      Provider<ApiRepository> repositoryProvider,
      Provider<MPPApiRepository> mppRepositoryProvider,
      Provider<VideoPageTranslations> translationsProvider,
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<VideoClickDelegate> videoClickDelegateProvider,
      Provider<NavigationProvider> navProvider, Provider<SharingProvider> sharingProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MyListProvider> myListProvider, Provider<UserProvider> userProvider) {
    return new PreAccessPageViewModel_Factory(repositoryProvider, mppRepositoryProvider, translationsProvider, translationsManagerProvider, videoClickDelegateProvider, navProvider, sharingProvider, savedStateHandleProvider, myListProvider, userProvider);
  }

  /**
   * Takes already-resolved values, so callers that hold the dependencies can build the view model
   * without any Provider.
   */
  public static PreAccessPageViewModel newInstance(ApiRepository repository,
      MPPApiRepository mppRepository, VideoPageTranslations translations,
      TranslationsManager translationsManager, VideoClickDelegate videoClickDelegate,
      NavigationProvider nav, SharingProvider sharingProvider, SavedStateHandle savedStateHandle,
      MyListProvider myListProvider, UserProvider userProvider) {
    return new PreAccessPageViewModel(repository, mppRepository, translations, translationsManager, videoClickDelegate, nav, sharingProvider, savedStateHandle, myListProvider, userProvider);
  }
}
