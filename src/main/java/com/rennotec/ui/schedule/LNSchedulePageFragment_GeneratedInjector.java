/*
 * Declares the hook a component calls to inject LNSchedulePageFragment's fields.
 */
package com.rennotec.ui.schedule;

public interface LNSchedulePageFragment_GeneratedInjector {
  void injectLNSchedulePageFragment(LNSchedulePageFragment lNSchedulePageFragment);
}
