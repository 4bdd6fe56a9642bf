/*
 * Assembles an AuthentificationViewModel from seven injected dependencies, each held as a
 * provider. get() resolves every provider at the moment of the call and passes the values, in
 * constructor order, to newInstance, which calls the constructor, so each get() yields a new view
 * model. create() and the public constructor only store the providers.
 */
package com.rennotec.ui.auth;

import ag.sportradar.android.spott.io.UserProvider;
import ag.sportradar.android.spott.util.biometrics.BiometricsHelper;
import ag.sportradar.spott.mpp.MPPSettings;
import ag.sportradar.spott.mpp.UserDataHolder;
import ag.sportradar.spott.mpp.UserDataValidator;
import ag.sportradar.spott.mpp.api.MPPApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthentificationViewModel_Factory implements Factory<AuthentificationViewModel> {
  /**
   * Holds a Provider of UserProvider; its get() yields the UserProvider value itself, not a user.
   */
  private final Provider<UserProvider> userProvider;

  private final Provider<AuthentificationTranslationDirections> translationsProvider;

  private final Provider<UserDataHolder> userDataHolderProvider;

  private final Provider<UserDataValidator> validatorProvider;

  private final Provider<MPPApiRepository> repositoryProvider;

  private final Provider<MPPSettings> mppSettingsProvider;

  private final Provider<BiometricsHelper> biometricsHelperProvider;

  /**
   * Keeps providers, not values, so no dependency is resolved until get() runs, and a provider
   * that fails only fails at that point.
   */
  public AuthentificationViewModel_Factory(Provider<UserProvider> userProvider,
      Provider<AuthentificationTranslationDirections> translationsProvider,
      Provider<UserDataHolder> userDataHolderProvider,
      Provider<UserDataValidator> validatorProvider,
      Provider<MPPApiRepository> repositoryProvider, Provider<MPPSettings> mppSettingsProvider,
      Provider<BiometricsHelper> biometricsHelperProvider) {
    this.userProvider = userProvider;
    this.translationsProvider = translationsProvider;
    this.userDataHolderProvider = userDataHolderProvider;
    this.validatorProvider = validatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.mppSettingsProvider = mppSettingsProvider;
    this.biometricsHelperProvider = biometricsHelperProvider;
  }

  @Override
  public AuthentificationViewModel get() {
    // The providers are resolved left to right in parameter order. Every parameter has a distinct
    // type, so a mismatch with newInstance's signature shows up as a compile error rather than as
    // wrong wiring.
    return newInstance(userProvider.get(), translationsProvider.get(), userDataHolderProvider.get(), validatorProvider.get(), repositoryProvider.get(), mppSettingsProvider.get(), biometricsHelperProvider.get());
  }

  public static AuthentificationViewModel_Factory create(Provider<UserProvider> userProvider,
      Provider<AuthentificationTranslationDirections> translationsProvider,
      Provider<UserDataHolder> userDataHolderProvider,
      Provider<UserDataValidator> validatorProvider,
      Provider<MPPApiRepository> repositoryProvider, Provider<MPPSettings> mppSettingsProvider,
      Provider<BiometricsHelper> biometricsHelperProvider) {
    return new AuthentificationViewModel_Factory(userProvider, translationsProvider, userDataHolderProvider, validatorProvider, repositoryProvider, mppSettingsProvider, biometricsHelperProvider);
  }

  /**
   * Takes already-resolved values and calls the constructor directly, with no null checks of its
   * own, so a null argument goes straight to AuthentificationViewModel.
   */
  public static AuthentificationViewModel newInstance(UserProvider userProvider,
      AuthentificationTranslationDirections translationsDirections, UserDataHolder userDataHolder,
      UserDataValidator validator, MPPApiRepository repository, MPPSettings mppSettings,
      BiometricsHelper biometricsHelper) {
    return new AuthentificationViewModel(userProvider, translationsDirections, userDataHolder, validator, repository, mppSettings, biometricsHelper);
  }
}
