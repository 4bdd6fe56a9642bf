/*
 * Declares the single entry point used to fill the injected members of an LNSearchFragment.
 */
package com.rennotec.ui.search;

public interface LNSearchFragment_GeneratedInjector {
  void injectLNSearchFragment(LNSearchFragment lnSearchFragment);
}
