/*
 * Supplies LNMorePageFragment objects to Dagger through a no-argument factory: create always hands
 * back one shared factory, while each get builds a new fragment.
 */
package com.rennotec.ui.more;

import dagger.internal.Factory;

public final class LNMorePageFragment_Factory implements Factory<LNMorePageFragment> {
  @Override
  public LNMorePageFragment get() {
    return newInstance();
  }

  public static LNMorePageFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LNMorePageFragment newInstance() {
    return new LNMorePageFragment();
  }

  /**
   * Holder class defers building the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final LNMorePageFragment_Factory INSTANCE = new LNMorePageFragment_Factory();
  }
}
