/*
 * Builds MainActivityViewModel instances from five injected dependencies: an application Context,
 * a TranslationsManager, two RxJava PublishSubjects carrying NavItem and Integer values, and a
 * SavedStateHandle. get resolves every provider once per call, in constructor order, and passes
 * the results to newInstance, which calls the view model constructor.
 * MainActivityViewModel_HiltModules binds the same class into a string-keyed ViewModel map.
 */
package ag.sportradar.android.spott.ui.activity;

import ag.sportradar.android.spott.api.model.NavItem;
import ag.sportradar.android.spott.io.TranslationsManager;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<Context> applicationProvider;

  private final Provider<TranslationsManager> translationsManagerProvider;

  /**
   * Each get call asks this provider for a subject, and the view model receives whatever instance
   * the provider returns.
   */
  private final Provider<PublishSubject<NavItem>> navItemLinksProvider;

  private final Provider<PublishSubject<Integer>> contentPageLinksProvider;

  /**
   * This provider is read on every get call like the others, so each new view model gets the
   * handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MainActivityViewModel_Factory(Provider<Context> applicationProvider,
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<PublishSubject<NavItem>> navItemLinksProvider,
      Provider<PublishSubject<Integer>> contentPageLinksProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.translationsManagerProvider = translationsManagerProvider;
    this.navItemLinksProvider = navItemLinksProvider;
    this.contentPageLinksProvider = contentPageLinksProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // The provider order here fixes the order of resolution: context, translations manager,
    // NavItem subject, Integer subject, then saved state.
    return newInstance(applicationProvider.get(), translationsManagerProvider.get(), navItemLinksProvider.get(), contentPageLinksProvider.get(), savedStateHandleProvider.get());
  }

  public static MainActivityViewModel_Factory create(Provider<Context> applicationProvider,
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<PublishSubject<NavItem>> navItemLinksProvider,
      Provider<PublishSubject<Integer>> contentPageLinksProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MainActivityViewModel_Factory(applicationProvider, translationsManagerProvider, navItemLinksProvider, contentPageLinksProvider, savedStateHandleProvider);
  }

  /**
   * Static path that skips the providers. The five arguments map one to one onto the
   * MainActivityViewModel constructor, so a change to the order on either side needs the same
   * change on the other.
   */
  public static MainActivityViewModel newInstance(Context application,
      TranslationsManager translationsManager, PublishSubject<NavItem> navItemLinks,
      PublishSubject<Integer> contentPageLinks, SavedStateHandle savedStateHandle) {
    return new MainActivityViewModel(application, translationsManager, navItemLinks, contentPageLinks, savedStateHandle);
  }
}
