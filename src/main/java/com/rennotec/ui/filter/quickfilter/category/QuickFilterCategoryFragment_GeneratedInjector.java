/*
 * Declares one method taking a QuickFilterCategoryFragment, through which an implementing class
 * injects its dependencies.
 */
package com.rennotec.ui.filter.quickfilter.category;

public interface QuickFilterCategoryFragment_GeneratedInjector {
  void injectQuickFilterCategoryFragment(QuickFilterCategoryFragment quickFilterCategoryFragment);
}
