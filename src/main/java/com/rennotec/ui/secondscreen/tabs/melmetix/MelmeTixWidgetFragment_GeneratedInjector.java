package com.rennotec.ui.secondscreen.tabs.melmetix;

/**
 * Fills the injected members of a MelmeTixWidgetFragment from its Hilt component.
 */
public interface MelmeTixWidgetFragment_GeneratedInjector {
  void injectMelmeTixWidgetFragment(MelmeTixWidgetFragment melmeTixWidgetFragment);
}
