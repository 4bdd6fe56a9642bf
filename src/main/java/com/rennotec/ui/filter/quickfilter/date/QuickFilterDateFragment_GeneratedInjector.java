/*
 * Declares one method taking a QuickFilterDateFragment, through which an implementing class
 * injects that fragment's dependencies.
 */
package com.rennotec.ui.filter.quickfilter.date;

public interface QuickFilterDateFragment_GeneratedInjector {
  void injectQuickFilterDateFragment(QuickFilterDateFragment quickFilterDateFragment);
}
