/*
 * Declares one method taking an ExtendedFilterFragment, through which an implementing class
 * injects that fragment's dependencies.
 */
package com.rennotec.ui.filter.extended;

public interface ExtendedFilterFragment_GeneratedInjector {
  void injectExtendedFilterFragment(ExtendedFilterFragment extendedFilterFragment);
}
