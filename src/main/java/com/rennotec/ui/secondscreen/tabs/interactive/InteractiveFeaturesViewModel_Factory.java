/*
 * Creates InteractiveFeaturesViewModel objects from seven providers. The constructor only stores
 * the providers. get resolves each one in declared order and hands the values to newInstance,
 * which calls the view model constructor with the same argument order. create is a static
 * shorthand for the constructor, and newInstance can be used on its own when all seven values are
 * already at hand.
 */
package com.rennotec.ui.secondscreen.tabs.interactive;

import ag.sportradar.android.reactoo.ReactooCompanion;
import ag.sportradar.android.spott.io.UserProvider;
import ag.sportradar.android.spott.util.NavigationProvider;
import ag.sportradar.spott.mpp.MPPSettings;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.rennotec.ui.secondscreen.tabs.interactive.translations.InteractiveFeatureTranslations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractiveFeaturesViewModel_Factory implements Factory<InteractiveFeaturesViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ReactooCompanion> reactooProvider;

  private final Provider<MPPSettings> mppSettingsProvider;

  private final Provider<UserProvider> userProvider;

  /**
   * Because the SavedStateHandle is read through a provider, the handle is fetched anew on each
   * get call rather than fixed when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<NavigationProvider> navProvider;

  private final Provider<InteractiveFeatureTranslations> translationsProvider;

  public InteractiveFeaturesViewModel_Factory(Provider<Context> contextProvider,
      Provider<ReactooCompanion> reactooProvider, Provider<MPPSettings> mppSettingsProvider,
      Provider<UserProvider> userProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavigationProvider> navProvider,
      Provider<InteractiveFeatureTranslations> translationsProvider) {
    this.contextProvider = contextProvider;
    this.reactooProvider = reactooProvider;
    this.mppSettingsProvider = mppSettingsProvider;
    this.userProvider = userProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.navProvider = navProvider;
    this.translationsProvider = translationsProvider;
  }

  @Override
  public InteractiveFeaturesViewModel get() {
    // Providers are resolved left to right at call time, so each get yields a fresh view model
    // built from the providers' current values. If any provider throws, creation stops before the
    // constructor runs.
    return newInstance(contextProvider.get(), reactooProvider.get(), mppSettingsProvider.get(), userProvider.get(), savedStateHandleProvider.get(), navProvider.get(), translationsProvider.get());
  }

  /**
   * Performs no work beyond construction; the factory holds the providers but resolves none of
   * them until get is called.
   */
  public static InteractiveFeaturesViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ReactooCompanion> reactooProvider, Provider<MPPSettings> mppSettingsProvider,
      Provider<UserProvider> userProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavigationProvider> navProvider,
      Provider<InteractiveFeatureTranslations> translationsProvider) {
    return new InteractiveFeaturesViewModel_Factory(contextProvider, reactooProvider, mppSettingsProvider, userProvider, savedStateHandleProvider, navProvider, translationsProvider);
  }

  /**
   * Parameter order mirrors the view model constructor. All seven types differ, so an ordering
   * mismatch fails to compile instead of silently swapping values.
   */
  public static InteractiveFeaturesViewModel newInstance(Context context, ReactooCompanion reactoo,
      MPPSettings mppSettings, UserProvider userProvider, SavedStateHandle savedStateHandle,
      NavigationProvider navProvider, InteractiveFeatureTranslations translations) {
    return new InteractiveFeaturesViewModel(context, reactoo, mppSettings, userProvider, savedStateHandle, navProvider, translations);
  }
}
