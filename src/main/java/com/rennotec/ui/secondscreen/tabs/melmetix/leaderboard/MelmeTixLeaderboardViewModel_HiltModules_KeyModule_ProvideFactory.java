/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. One shared instance sits in
 * InstanceHolder and is built the first time create() touches that class. get() and provide() both
 * return the key after a not-null check.
 */
package com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MelmeTixLeaderboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MelmeTixLeaderboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the provides method would raise a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MelmeTixLeaderboardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MelmeTixLeaderboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MelmeTixLeaderboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
