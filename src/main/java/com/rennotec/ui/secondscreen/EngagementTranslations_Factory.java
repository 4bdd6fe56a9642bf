/*
 * Creates EngagementTranslations objects for Dagger. Each get call takes a TranslationsManager
 * from the stored provider and passes it to newInstance, which invokes the constructor.
 */
package com.rennotec.ui.secondscreen;

import ag.sportradar.android.spott.io.TranslationsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EngagementTranslations_Factory implements Factory<EngagementTranslations> {
  private final Provider<TranslationsManager> translationsManagerProvider;

  public EngagementTranslations_Factory(
      Provider<TranslationsManager> translationsManagerProvider) {
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public EngagementTranslations get() {
    // Builds a new EngagementTranslations on every call, while the TranslationsManager it wraps is
    // only as shared as its provider's scope.
    return newInstance(translationsManagerProvider.get());
  }

  public static EngagementTranslations_Factory create(
      Provider<TranslationsManager> translationsManagerProvider) {
    return new EngagementTranslations_Factory(translationsManagerProvider);
  }

  /**
   * Static path for building the object from an already resolved TranslationsManager.
   */
  public static EngagementTranslations newInstance(TranslationsManager translationsManager) {
    return new EngagementTranslations(translationsManager);
  }
}
