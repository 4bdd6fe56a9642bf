/*
 * Builds MyEventsTranslations from two dependencies, a TranslationsManager and the MPPSettings,
 * both obtained through providers and passed to the shared TranslationsModule instance. Both
 * providers are read only inside get(), so neither binding is resolved until the translations are
 * requested. A null result is rejected with a NullPointerException before injection.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.io.TranslationsManager;
import ag.sportradar.spott.mpp.MPPSettings;

import com.rennotec.ui.mylist.MyEventsTranslations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslationsModule_ProvideMyEventsPageTranslationsFactory implements Factory<MyEventsTranslations> {
  private final Provider<TranslationsManager> translationsManagerProvider;

  private final Provider<MPPSettings> mppSettingsProvider;

  public TranslationsModule_ProvideMyEventsPageTranslationsFactory(
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<MPPSettings> mppSettingsProvider) {
    this.translationsManagerProvider = translationsManagerProvider;
    this.mppSettingsProvider = mppSettingsProvider;
  }

  @Override
  public MyEventsTranslations get() {
    // The translations manager is resolved before the settings, since Java evaluates arguments
    // left to right, and both are fetched again on every call.
    return provideMyEventsPageTranslations(translationsManagerProvider.get(), mppSettingsProvider.get());
  }

  public static TranslationsModule_ProvideMyEventsPageTranslationsFactory create(
      Provider<TranslationsManager> translationsManagerProvider,
      Provider<MPPSettings> mppSettingsProvider) {
    return new TranslationsModule_ProvideMyEventsPageTranslationsFactory(translationsManagerProvider, mppSettingsProvider);
  }

  /**
   * The arguments go to the module in this exact order, so swapping the parameters here would
   * require the same change in the module method.
   */
  public static MyEventsTranslations provideMyEventsPageTranslations(
      TranslationsManager translationsManager, MPPSettings mppSettings) {
    return Preconditions.checkNotNullFromProvides(TranslationsModule.INSTANCE.provideMyEventsPageTranslations(translationsManager, mppSettings));
  }
}
