/*
 * Declares the method Hilt calls to fill LNMorePageFragment's injected members.
 */
package com.rennotec.ui.more;

public interface LNMorePageFragment_GeneratedInjector {
  void injectLNMorePageFragment(LNMorePageFragment lNMorePageFragment);
}
