package com.rennotec.ui.secondscreen.tabs.melmetix;

/**
 * Fills the injected members of a MelmeTixChatFragment from its Hilt component.
 */
public interface MelmeTixChatFragment_GeneratedInjector {
  void injectMelmeTixChatFragment(MelmeTixChatFragment melmeTixChatFragment);
}
