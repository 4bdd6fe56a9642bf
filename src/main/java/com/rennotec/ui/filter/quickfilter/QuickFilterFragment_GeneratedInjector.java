/*
 * Declares one method taking a QuickFilterFragment, through which an implementing class injects
 * that fragment's dependencies.
 */
package com.rennotec.ui.filter.quickfilter;

public interface QuickFilterFragment_GeneratedInjector {
  void injectQuickFilterFragment(QuickFilterFragment quickFilterFragment);
}
