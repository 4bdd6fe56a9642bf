/*
 * Supplies LeaderboardTranslations for injection. It takes a TranslationsManager from a provider,
 * lets the shared TranslationsModule instance build the object, and throws a NullPointerException
 * if the module returns null. Nothing is stored between requests.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.io.TranslationsManager;

import com.rennotec.ui.secondscreen.LeaderboardTranslations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslationsModule_ProvideEngagementLeaderboardTranslationsFactory implements Factory<LeaderboardTranslations> {
  private final Provider<TranslationsManager> translationsManagerProvider;

  public TranslationsModule_ProvideEngagementLeaderboardTranslationsFactory(
      Provider<TranslationsManager> translationsManagerProvider) {
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public LeaderboardTranslations get() {
    // The manager provider is queried at request time, not when this factory is built, so its
    // binding only needs to be ready at first use.
    return provideEngagementLeaderboardTranslations(translationsManagerProvider.get());
  }

  public static TranslationsModule_ProvideEngagementLeaderboardTranslationsFactory create(
      Provider<TranslationsManager> translationsManagerProvider) {
    return new TranslationsModule_ProvideEngagementLeaderboardTranslationsFactory(translationsManagerProvider);
  }

  /**
   * This is the method get() delegates to; it can also be called directly with a manager already
   * at hand.
   */
  public static LeaderboardTranslations provideEngagementLeaderboardTranslations(
      TranslationsManager translationsManager) {
    return Preconditions.checkNotNullFromProvides(TranslationsModule.INSTANCE.provideEngagementLeaderboardTranslations(translationsManager));
  }
}
