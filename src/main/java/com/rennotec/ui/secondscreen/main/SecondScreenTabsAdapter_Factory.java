/*
 * Builds SecondScreenTabsAdapter objects from a Context taken from a provider. get resolves the
 * context on each call and delegates to newInstance, the one place the constructor is called.
 */
package com.rennotec.ui.secondscreen.main;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondScreenTabsAdapter_Factory implements Factory<SecondScreenTabsAdapter> {
  private final Provider<Context> contextProvider;

  public SecondScreenTabsAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecondScreenTabsAdapter get() {
    // A new adapter is built on every get call; this factory caches nothing.
    return newInstance(contextProvider.get());
  }

  public static SecondScreenTabsAdapter_Factory create(Provider<Context> contextProvider) {
    return new SecondScreenTabsAdapter_Factory(contextProvider);
  }

  public static SecondScreenTabsAdapter newInstance(Context context) {
    return new SecondScreenTabsAdapter(context);
  }
}
