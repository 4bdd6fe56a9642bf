/*
 * Registers MelmeTixLeaderboardViewModel with Hilt. BindsModule contributes it to a string-keyed
 * map of ViewModel bindings, and KeyModule adds the same key to a set of strings.
 */
package com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MelmeTixLeaderboardViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated, so only its nested
   * modules are used.
   */
  private MelmeTixLeaderboardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard.MelmeTixLeaderboardViewModel")
    public abstract ViewModel binds(MelmeTixLeaderboardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds, so renaming or moving the view model means changing
      // both strings.
      return "com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard.MelmeTixLeaderboardViewModel";
    }
  }
}
