/*
 * Sets the secondScreenShopAdapter field on an existing SecondScreenShopFragment. injectMembers
 * asks the stored provider for an adapter and passes it to injectSecondScreenShopAdapter, which
 * assigns it.
 */
package com.rennotec.ui.secondscreen.tabs.shop;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondScreenShopFragment_MembersInjector implements MembersInjector<SecondScreenShopFragment> {
  private final Provider<SecondScreenShopAdapter> secondScreenShopAdapterProvider;

  public SecondScreenShopFragment_MembersInjector(
      Provider<SecondScreenShopAdapter> secondScreenShopAdapterProvider) {
    this.secondScreenShopAdapterProvider = secondScreenShopAdapterProvider;
  }

  public static MembersInjector<SecondScreenShopFragment> create(
      Provider<SecondScreenShopAdapter> secondScreenShopAdapterProvider) {
    return new SecondScreenShopFragment_MembersInjector(secondScreenShopAdapterProvider);
  }

  @Override
  public void injectMembers(SecondScreenShopFragment instance) {
    injectSecondScreenShopAdapter(instance, secondScreenShopAdapterProvider.get());
  }

  public static void injectSecondScreenShopAdapter(SecondScreenShopFragment instance,
      SecondScreenShopAdapter secondScreenShopAdapter) {
    // This is a direct field write, so the field must stay visible to this package rather than
    // private. Calling it again overwrites the earlier adapter.
    instance.secondScreenShopAdapter = secondScreenShopAdapter;
  }
}
