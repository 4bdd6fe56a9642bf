/*
 * Declares the method Hilt calls to fill LNMoreDialog's injected members.
 */
package com.rennotec.ui.more;

public interface LNMoreDialog_GeneratedInjector {
  void injectLNMoreDialog(LNMoreDialog lNMoreDialog);
}
