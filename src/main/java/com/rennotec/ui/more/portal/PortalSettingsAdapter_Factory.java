/*
 * Builds PortalSettingsAdapter objects for Dagger from a context provider; get reads the context
 * at call time and passes it to newInstance, so each call yields a new adapter.
 */
package com.rennotec.ui.more.portal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortalSettingsAdapter_Factory implements Factory<PortalSettingsAdapter> {
  private final Provider<Context> contextProvider;

  public PortalSettingsAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PortalSettingsAdapter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Returns a new factory on every call rather than a shared one.
   */
  public static PortalSettingsAdapter_Factory create(Provider<Context> contextProvider) {
    return new PortalSettingsAdapter_Factory(contextProvider);
  }

  public static PortalSettingsAdapter newInstance(Context context) {
    return new PortalSettingsAdapter(context);
  }
}
