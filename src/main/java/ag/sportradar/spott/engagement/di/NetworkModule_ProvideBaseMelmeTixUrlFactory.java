/*
 * Supplies the base URL string from NetworkModule with no inputs, rejecting a null from the
 * module.
 */
package ag.sportradar.spott.engagement.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBaseMelmeTixUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBaseMelmeTixUrl();
  }

  /**
   * The factory is stateless, so create() hands out one shared instance. The JVM initialises the
   * holder class once, on first use, even under concurrent calls.
   */
  public static NetworkModule_ProvideBaseMelmeTixUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseMelmeTixUrl() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseMelmeTixUrl());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideBaseMelmeTixUrlFactory INSTANCE = new NetworkModule_ProvideBaseMelmeTixUrlFactory();
  }
}
