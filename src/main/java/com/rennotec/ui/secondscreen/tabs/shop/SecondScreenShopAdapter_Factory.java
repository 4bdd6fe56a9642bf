/*
 * Builds SecondScreenShopAdapter objects from a Context provider. get() reads the provider and
 * passes the Context to newInstance, which calls the constructor, so every get() returns a new
 * adapter. create() only wraps the provider.
 */
package com.rennotec.ui.secondscreen.tabs.shop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondScreenShopAdapter_Factory implements Factory<SecondScreenShopAdapter> {
  private final Provider<Context> contextProvider;

  public SecondScreenShopAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecondScreenShopAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static SecondScreenShopAdapter_Factory create(Provider<Context> contextProvider) {
    return new SecondScreenShopAdapter_Factory(contextProvider);
  }

  public static SecondScreenShopAdapter newInstance(Context context) {
    return new SecondScreenShopAdapter(context);
  }
}
