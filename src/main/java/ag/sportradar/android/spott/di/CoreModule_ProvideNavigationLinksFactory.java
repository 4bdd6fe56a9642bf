/*
 * Yields the PublishSubject<NavItem> made by CoreModule.provideNavigationLinks. With no
 * dependencies, the factory is a single stateless object held in a nested holder class, which the
 * JVM initializes on the first call to create.
 */
package ag.sportradar.android.spott.di;

import ag.sportradar.android.spott.api.model.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class CoreModule_ProvideNavigationLinksFactory implements Factory<PublishSubject<NavItem>> {
  @Override
  public PublishSubject<NavItem> get() {
    return provideNavigationLinks();
  }

  public static CoreModule_ProvideNavigationLinksFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PublishSubject<NavItem> provideNavigationLinks() {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideNavigationLinks());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvideNavigationLinksFactory INSTANCE = new CoreModule_ProvideNavigationLinksFactory();
  }
}
