/*
 * Dagger factory for UserAuthDataHolder, which takes no dependencies; create() hands out one
 * shared factory, while each get() builds a new holder.
 */
package ag.sportradar.spott.mpp;

import dagger.internal.Factory;

public final class UserAuthDataHolder_Factory implements Factory<UserAuthDataHolder> {
  @Override
  public UserAuthDataHolder get() {
    return newInstance();
  }

  public static UserAuthDataHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserAuthDataHolder newInstance() {
    return new UserAuthDataHolder();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE the first time create() touches this class, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final UserAuthDataHolder_Factory INSTANCE = new UserAuthDataHolder_Factory();
  }
}
