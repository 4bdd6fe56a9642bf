/*
 * Supplies a new BaseModulesUIDelegate, built with its no-argument constructor, on every get call.
 */
package ag.sportradar.android.spott.ui.module;

import dagger.internal.Factory;

public final class BaseModulesUIDelegate_Factory implements Factory<BaseModulesUIDelegate> {
  @Override
  public BaseModulesUIDelegate get() {
    return newInstance();
  }

  public static BaseModulesUIDelegate_Factory create() {
    // Returns one shared factory that the holder class creates when it first loads. Only the
    // delegates differ between calls.
    return InstanceHolder.INSTANCE;
  }

  public static BaseModulesUIDelegate newInstance() {
    return new BaseModulesUIDelegate();
  }

  private static final class InstanceHolder {
    private static final BaseModulesUIDelegate_Factory INSTANCE = new BaseModulesUIDelegate_Factory();
  }
}
