package com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard;

/**
 * Fills the injected members of a MelmeTixLeaderboardFragment from its Hilt component.
 */
public interface MelmeTixLeaderboardFragment_GeneratedInjector {
  void injectMelmeTixLeaderboardFragment(MelmeTixLeaderboardFragment melmeTixLeaderboardFragment);
}
