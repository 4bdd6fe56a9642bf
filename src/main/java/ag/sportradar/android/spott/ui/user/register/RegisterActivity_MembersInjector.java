/*
 * Fills the biometricsHelper field of a RegisterActivity, in the same way as the login member
 * injector. injectMembers fetches one helper from the stored Provider and hands it to the static
 * setter, which writes the field directly.
 */
package ag.sportradar.android.spott.ui.user.register;

import ag.sportradar.android.spott.util.biometrics.BiometricsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<BiometricsHelper> biometricsHelperProvider;

  public RegisterActivity_MembersInjector(Provider<BiometricsHelper> biometricsHelperProvider) {
    this.biometricsHelperProvider = biometricsHelperProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<BiometricsHelper> biometricsHelperProvider) {
    return new RegisterActivity_MembersInjector(biometricsHelperProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Every injection asks the provider again, so whether two activities share one helper depends
    // on the provider's scoping, not on this class.
    injectBiometricsHelper(instance, biometricsHelperProvider.get());
  }

  public static void injectBiometricsHelper(RegisterActivity instance,
      BiometricsHelper biometricsHelper) {
    instance.biometricsHelper = biometricsHelper;
  }
}
