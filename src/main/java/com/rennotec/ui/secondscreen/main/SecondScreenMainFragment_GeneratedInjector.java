/*
 * Declares the single callback through which a SecondScreenMainFragment receives its injected
 * dependencies.
 */
package com.rennotec.ui.secondscreen.main;

public interface SecondScreenMainFragment_GeneratedInjector {
  void injectSecondScreenMainFragment(SecondScreenMainFragment secondScreenMainFragment);
}
