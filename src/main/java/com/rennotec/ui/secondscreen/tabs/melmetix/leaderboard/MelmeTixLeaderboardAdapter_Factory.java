package com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a fresh MelmeTixLeaderboardAdapter from the provided context. Only the
 * provider is kept here, never an adapter.
 */
public final class MelmeTixLeaderboardAdapter_Factory implements Factory<MelmeTixLeaderboardAdapter> {
  private final Provider<Context> contextProvider;

  public MelmeTixLeaderboardAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MelmeTixLeaderboardAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static MelmeTixLeaderboardAdapter_Factory create(Provider<Context> contextProvider) {
    return new MelmeTixLeaderboardAdapter_Factory(contextProvider);
  }

  public static MelmeTixLeaderboardAdapter newInstance(Context context) {
    return new MelmeTixLeaderboardAdapter(context);
  }
}
