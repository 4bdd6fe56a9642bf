/*
 * Declares the single callback through which a SecondScreenWebFragment receives its injected
 * dependencies.
 */
package com.rennotec.ui.secondscreen.tabs;

public interface SecondScreenWebFragment_GeneratedInjector {
  void injectSecondScreenWebFragment(SecondScreenWebFragment secondScreenWebFragment);
}
