/*
 * Dagger factory that builds a UserDataHolderValidator around the TranslationsManager its provider
 * returns, resolved anew on each get().
 */
package ag.sportradar.spott.mpp;

import ag.sportradar.android.spott.io.TranslationsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataHolderValidator_Factory implements Factory<UserDataHolderValidator> {
  private final Provider<TranslationsManager> translationsManagerProvider;

  public UserDataHolderValidator_Factory(
      Provider<TranslationsManager> translationsManagerProvider) {
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public UserDataHolderValidator get() {
    return newInstance(translationsManagerProvider.get());
  }

  public static UserDataHolderValidator_Factory create(
      Provider<TranslationsManager> translationsManagerProvider) {
    return new UserDataHolderValidator_Factory(translationsManagerProvider);
  }

  /**
   * Static so code outside the Dagger graph can build a validator from a TranslationsManager it
   * already holds, without wrapping it in a provider.
   */
  public static UserDataHolderValidator newInstance(TranslationsManager translationsManager) {
    return new UserDataHolderValidator(translationsManager);
  }
}
