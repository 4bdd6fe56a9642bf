/*
 * Supplies InteractiveWebClient objects through a no-argument Factory. create returns one shared
 * factory held in a lazily loaded holder class, and each get builds a new client through
 * newInstance.
 */
package com.rennotec.ui.secondscreen.tabs.interactive.joinlive;

import dagger.internal.Factory;

public final class InteractiveWebClient_Factory implements Factory<InteractiveWebClient> {
  @Override
  public InteractiveWebClient get() {
    return newInstance();
  }

  public static InteractiveWebClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InteractiveWebClient newInstance() {
    return new InteractiveWebClient();
  }

  private static final class InstanceHolder {
    private static final InteractiveWebClient_Factory INSTANCE = new InteractiveWebClient_Factory();
  }
}
