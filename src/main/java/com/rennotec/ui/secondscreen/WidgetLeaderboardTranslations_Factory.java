/*
 * Creates WidgetLeaderboardTranslations objects for Dagger. Each get takes a TranslationsManager
 * from the stored provider and passes it to newInstance, which calls the constructor.
 */
package com.rennotec.ui.secondscreen;

import ag.sportradar.android.spott.io.TranslationsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetLeaderboardTranslations_Factory implements Factory<WidgetLeaderboardTranslations> {
  private final Provider<TranslationsManager> translationsManagerProvider;

  public WidgetLeaderboardTranslations_Factory(
      Provider<TranslationsManager> translationsManagerProvider) {
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public WidgetLeaderboardTranslations get() {
    // Returns a new WidgetLeaderboardTranslations on every call, while the TranslationsManager
    // inside it is shared only if its provider is scoped.
    return newInstance(translationsManagerProvider.get());
  }

  public static WidgetLeaderboardTranslations_Factory create(
      Provider<TranslationsManager> translationsManagerProvider) {
    return new WidgetLeaderboardTranslations_Factory(translationsManagerProvider);
  }

  /**
   * Static path that builds the object from an already resolved TranslationsManager, without
   * involving a provider.
   */
  public static WidgetLeaderboardTranslations newInstance(
      TranslationsManager translationsManager) {
    return new WidgetLeaderboardTranslations(translationsManager);
  }
}
