/*
 * Builds PortalSettingsViewModel objects for Dagger from a data binder and config held as
 * providers; get resolves both at call time and passes them to newInstance, so each call yields a
 * new view model.
 */
package com.rennotec.ui.more.portal;

import ag.sportradar.android.spott.api.model.Config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortalSettingsViewModel_Factory implements Factory<PortalSettingsViewModel> {
  private final Provider<PortalSettingsDataBinder> dataBinderProvider;

  private final Provider<Config> configProvider;

  public PortalSettingsViewModel_Factory(Provider<PortalSettingsDataBinder> dataBinderProvider,
      Provider<Config> configProvider) {
    this.dataBinderProvider = dataBinderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PortalSettingsViewModel get() {
    // The binder provider is read per call, so each view model gets whatever binder that provider
    // returns, which may be a fresh one.
    return newInstance(dataBinderProvider.get(), configProvider.get());
  }

  public static PortalSettingsViewModel_Factory create(
      Provider<PortalSettingsDataBinder> dataBinderProvider, Provider<Config> configProvider) {
    return new PortalSettingsViewModel_Factory(dataBinderProvider, configProvider);
  }

  public static PortalSettingsViewModel newInstance(PortalSettingsDataBinder dataBinder,
      Config config) {
    return new PortalSettingsViewModel(dataBinder, config);
  }
}
