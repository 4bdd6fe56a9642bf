/*
 * Declares one method taking a QuickFilterDatePickerFragment, through which an implementing class
 * injects its dependencies.
 */
package com.rennotec.ui.filter.quickfilter.date;

public interface QuickFilterDatePickerFragment_GeneratedInjector {
  void injectQuickFilterDatePickerFragment(QuickFilterDatePickerFragment quickFilterDatePickerFragment);
}
