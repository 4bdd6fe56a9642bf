/*
 * Builds MyEventsPageTranslations from a TranslationsManager and an MPPSettings. The factory keeps
 * one provider per dependency and resolves both each time get is called. It then hands them to
 * newInstance, manager first and settings second, which is the constructor's order. create returns
 * a factory equivalent to calling the constructor with the same providers.
 */
package com.rennotec.ui.mylist;

import ag.sportradar.android.spott.io.TranslationsManager;
import ag.sportradar.spott.mpp.MPPSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyEventsPageTranslations_Factory implements Factory<MyEventsPageTranslations> {
  private final Provider<TranslationsManager> translationsManagerProvider;

  /**
   * MyEventViewModel_Factory also takes an MPPSettings provider. Whether both receive the same
   * settings object depends on the binding's scope, not on these factories.
   */
  private final Provider<MPPSettings> mppSettingsProvider;

  public MyEventsPageTranslations_Factory(Provider<TranslationsManager> translationsManagerProvider,
      Provider<MPPSettings> mppSettingsProvider) {
    this.translationsManagerProvider = translationsManagerProvider;
    this.mppSettingsProvider = mppSettingsProvider;
  }

  @Override
  public MyEventsPageTranslations get() {
    return newInstance(translationsManagerProvider.get(), mppSettingsProvider.get());
  }

  public static MyEventsPageTranslations_Factory create(
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<MPPSettings> mppSettingsProvider) {
    return new MyEventsPageTranslations_Factory(translationsManagerProvider, mppSettingsProvider);
  }

  public static MyEventsPageTranslations newInstance(TranslationsManager translationsManager,
      MPPSettings mppSettings) {
    return new MyEventsPageTranslations(translationsManager, mppSettings);
  }
}
