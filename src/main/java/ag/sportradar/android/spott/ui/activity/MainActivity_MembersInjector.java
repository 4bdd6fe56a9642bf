/*
 * Fills the two injected fields of a MainActivity, a VideoClickDelegate and a PageDelegate, by
 * writing to them directly. injectMembers pulls one value from each provider, the video click
 * delegate first, and assigns each through a static helper. Components can also call these helpers
 * to set one field at a time.
 */
package ag.sportradar.android.spott.ui.activity;

import ag.sportradar.android.spott.ui.video.VideoClickDelegate;
import ag.sportradar.android.spott.util.PageDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<VideoClickDelegate> videoClickDelegateProvider;

  private final Provider<PageDelegate> pageDelegateProvider;

  public MainActivity_MembersInjector(Provider<VideoClickDelegate> videoClickDelegateProvider,
      Provider<PageDelegate> pageDelegateProvider) {
    this.videoClickDelegateProvider = videoClickDelegateProvider;
    this.pageDelegateProvider = pageDelegateProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<VideoClickDelegate> videoClickDelegateProvider,
      Provider<PageDelegate> pageDelegateProvider) {
    return new MainActivity_MembersInjector(videoClickDelegateProvider, pageDelegateProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Both fields are written on every call, so injecting the same activity twice replaces the
    // earlier delegates.
    injectVideoClickDelegate(instance, videoClickDelegateProvider.get());
    injectPageDelegate(instance, pageDelegateProvider.get());
  }

  public static void injectVideoClickDelegate(MainActivity instance,
      VideoClickDelegate videoClickDelegate) {
    // This direct field assignment only compiles while videoClickDelegate, and pageDelegate below,
    // are not private in MainActivity.
    instance.videoClickDelegate = videoClickDelegate;
  }

  public static void injectPageDelegate(MainActivity instance, PageDelegate pageDelegate) {
    instance.pageDelegate = pageDelegate;
  }
}
