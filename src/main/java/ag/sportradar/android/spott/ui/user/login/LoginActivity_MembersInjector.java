/*
 * Fills the biometricsHelper field of a LoginActivity that already exists. injectMembers takes one
 * BiometricsHelper from the stored Provider and passes it to the static injectBiometricsHelper.
 * That method assigns it straight into the field, so the field cannot be private.
 */
package ag.sportradar.android.spott.ui.user.login;

import ag.sportradar.android.spott.util.biometrics.BiometricsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<BiometricsHelper> biometricsHelperProvider;

  public LoginActivity_MembersInjector(Provider<BiometricsHelper> biometricsHelperProvider) {
    this.biometricsHelperProvider = biometricsHelperProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<BiometricsHelper> biometricsHelperProvider) {
    return new LoginActivity_MembersInjector(biometricsHelperProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectBiometricsHelper(instance, biometricsHelperProvider.get());
  }

  public static void injectBiometricsHelper(LoginActivity instance,
      BiometricsHelper biometricsHelper) {
    // Plain assignment that overwrites any value the field already holds; callers may also use it
    // directly to set a specific helper.
    instance.biometricsHelper = biometricsHelper;
  }
}
