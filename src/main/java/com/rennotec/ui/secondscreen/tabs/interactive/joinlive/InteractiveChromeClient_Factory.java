/*
 * Supplies InteractiveChromeClient objects through a no-argument Factory. create returns one
 * shared factory kept in a lazily loaded holder class, while each get builds a new client through
 * newInstance.
 */
package com.rennotec.ui.secondscreen.tabs.interactive.joinlive;

import dagger.internal.Factory;

public final class InteractiveChromeClient_Factory implements Factory<InteractiveChromeClient> {
  @Override
  public InteractiveChromeClient get() {
    return newInstance();
  }

  public static InteractiveChromeClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InteractiveChromeClient newInstance() {
    return new InteractiveChromeClient();
  }

  private static final class InstanceHolder {
    private static final InteractiveChromeClient_Factory INSTANCE = new InteractiveChromeClient_Factory();
  }
}
