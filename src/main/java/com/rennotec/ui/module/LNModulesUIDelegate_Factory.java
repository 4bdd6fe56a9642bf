/*
 * Supplies LNModulesUIDelegate objects to Dagger through a no-argument factory: create always
 * hands back one shared factory, while each get builds a new delegate.
 */
package com.rennotec.ui.module;

import dagger.internal.Factory;

public final class LNModulesUIDelegate_Factory implements Factory<LNModulesUIDelegate> {
  @Override
  public LNModulesUIDelegate get() {
    return newInstance();
  }

  public static LNModulesUIDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LNModulesUIDelegate newInstance() {
    return new LNModulesUIDelegate();
  }

  /**
   * Holder class defers building the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final LNModulesUIDelegate_Factory INSTANCE = new LNModulesUIDelegate_Factory();
  }
}
