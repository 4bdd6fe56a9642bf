/*
 * Declares the method a component implements to inject a FullScreenBaseDialogFragment.
 */
package com.rennotec.ui.base.dialog;

public interface FullScreenBaseDialogFragment_GeneratedInjector {
  void injectFullScreenBaseDialogFragment(FullScreenBaseDialogFragment fullScreenBaseDialogFragment);
}
