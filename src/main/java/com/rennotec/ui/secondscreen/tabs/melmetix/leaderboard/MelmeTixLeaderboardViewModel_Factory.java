/*
 * Builds MelmeTixLeaderboardViewModel instances from three providers: a MelmeTixCompanion, a
 * SavedStateHandle and LeaderboardTranslations. create() only stores the providers. get() reads
 * each provider once, in constructor order, and passes the values to newInstance, so every get()
 * yields a new view model.
 */
package com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard;

import ag.sportradar.spott.engagement.MelmeTixCompanion;

import androidx.lifecycle.SavedStateHandle;

import com.rennotec.ui.secondscreen.LeaderboardTranslations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MelmeTixLeaderboardViewModel_Factory implements Factory<MelmeTixLeaderboardViewModel> {
  private final Provider<MelmeTixCompanion> melmeTixCompanionProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the LeaderboardTranslations from the secondscreen package, a dependency that
   * MelmeTixViewModel_Factory does not take.
   */
  private final Provider<LeaderboardTranslations> translationsProvider;

  public MelmeTixLeaderboardViewModel_Factory(
      Provider<MelmeTixCompanion> melmeTixCompanionProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LeaderboardTranslations> translationsProvider) {
    this.melmeTixCompanionProvider = melmeTixCompanionProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.translationsProvider = translationsProvider;
  }

  @Override
  public MelmeTixLeaderboardViewModel get() {
    // Arguments are evaluated left to right, so the companion is obtained before the handle and
    // the translations. If a provider throws, the call stops before the later providers run.
    return newInstance(melmeTixCompanionProvider.get(), savedStateHandleProvider.get(), translationsProvider.get());
  }

  public static MelmeTixLeaderboardViewModel_Factory create(
      Provider<MelmeTixCompanion> melmeTixCompanionProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LeaderboardTranslations> translationsProvider) {
    return new MelmeTixLeaderboardViewModel_Factory(melmeTixCompanionProvider, savedStateHandleProvider, translationsProvider);
  }

  /**
   * Lets callers pass ready values and bypass the providers. The argument order must match the
   * MelmeTixLeaderboardViewModel constructor.
   */
  public static MelmeTixLeaderboardViewModel newInstance(MelmeTixCompanion melmeTixCompanion,
      SavedStateHandle savedStateHandle, LeaderboardTranslations translations) {
    return new MelmeTixLeaderboardViewModel(melmeTixCompanion, savedStateHandle, translations);
  }
}
