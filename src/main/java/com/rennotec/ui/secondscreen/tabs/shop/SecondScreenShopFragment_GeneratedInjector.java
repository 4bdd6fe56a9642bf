/*
 * Declares the Hilt hook that fills the injected members of a SecondScreenShopFragment.
 */
package com.rennotec.ui.secondscreen.tabs.shop;

public interface SecondScreenShopFragment_GeneratedInjector {
  void injectSecondScreenShopFragment(SecondScreenShopFragment secondScreenShopFragment);
}
