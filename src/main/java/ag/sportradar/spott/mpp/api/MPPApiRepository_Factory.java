/*
 * Dagger factory that builds an MPPApiRepository from an MPPApiServiceCor and a Locale, both
 * resolved from providers each time get() runs and then passed to the constructor through
 * newInstance.
 */
package ag.sportradar.spott.mpp.api;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class MPPApiRepository_Factory implements Factory<MPPApiRepository> {
  private final Provider<MPPApiServiceCor> apiServiceProvider;

  private final Provider<Locale> localeProvider;

  public MPPApiRepository_Factory(
      Provider<MPPApiServiceCor> apiServiceProvider, Provider<Locale> localeProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public MPPApiRepository get() {
    // The Locale is read from its provider at this call, so each repository gets whatever locale
    // that provider returns at the moment it is built.
    return newInstance(apiServiceProvider.get(), localeProvider.get());
  }

  public static MPPApiRepository_Factory create(
      Provider<MPPApiServiceCor> apiServiceProvider, Provider<Locale> localeProvider) {
    return new MPPApiRepository_Factory(apiServiceProvider, localeProvider);
  }

  /**
   * NetworkModule_ProvideApiRepositoryFactory also yields an MPPApiRepository, but from the
   * service alone and through the module method.
   */
  public static MPPApiRepository newInstance(MPPApiServiceCor apiService, Locale locale) {
    return new MPPApiRepository(apiService, locale);
  }
}
