/*
 * Fills the adapter field of an existing MelmeTixLeaderboardFragment. injectMembers takes one
 * adapter from the stored provider and hands it to injectAdapter, which assigns it. Nothing is
 * constructed here, so the fragment must already be built.
 */
package com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MelmeTixLeaderboardFragment_MembersInjector implements MembersInjector<MelmeTixLeaderboardFragment> {
  private final Provider<MelmeTixLeaderboardAdapter> adapterProvider;

  public MelmeTixLeaderboardFragment_MembersInjector(
      Provider<MelmeTixLeaderboardAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MelmeTixLeaderboardFragment> create(
      Provider<MelmeTixLeaderboardAdapter> adapterProvider) {
    return new MelmeTixLeaderboardFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(MelmeTixLeaderboardFragment instance) {
    // Calling this again on the same fragment replaces its adapter with whatever the provider
    // returns next.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(MelmeTixLeaderboardFragment instance,
      MelmeTixLeaderboardAdapter adapter) {
    // Writes the field directly, so adapter cannot be private in MelmeTixLeaderboardFragment.
    instance.adapter = adapter;
  }
}
