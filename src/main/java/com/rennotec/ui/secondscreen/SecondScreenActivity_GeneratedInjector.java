/*
 * Declares the single entry point used to fill the injected members of a SecondScreenActivity.
 */
package com.rennotec.ui.secondscreen;

public interface SecondScreenActivity_GeneratedInjector {
  void injectSecondScreenActivity(SecondScreenActivity secondScreenActivity);
}
