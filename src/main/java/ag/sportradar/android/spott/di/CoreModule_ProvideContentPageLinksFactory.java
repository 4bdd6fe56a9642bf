/*
 * Yields the PublishSubject<Integer> returned by CoreModule.provideContentPageLinks. The factory
 * holds no providers, so create hands out one shared object, which a nested holder class
 * initializes on first use.
 */
package ag.sportradar.android.spott.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class CoreModule_ProvideContentPageLinksFactory implements Factory<PublishSubject<Integer>> {
  @Override
  public PublishSubject<Integer> get() {
    return provideContentPageLinks();
  }

  public static CoreModule_ProvideContentPageLinksFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PublishSubject<Integer> provideContentPageLinks() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideContentPageLinks());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvideContentPageLinksFactory INSTANCE = new CoreModule_ProvideContentPageLinksFactory();
  }
}
