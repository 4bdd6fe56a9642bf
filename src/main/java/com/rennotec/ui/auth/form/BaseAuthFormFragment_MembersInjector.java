/*
 * Fills the translations field of an existing BaseAuthFormFragment. injectMembers asks the held
 * provider for an AuthentificationFormTranslations and hands it to the static injectTranslations,
 * which writes the field directly. The type parameter T only carries the fragment's binding type
 * through.
 */
package com.rennotec.ui.auth.form;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAuthFormFragment_MembersInjector<T extends ViewBinding> implements MembersInjector<BaseAuthFormFragment<T>> {
  private final Provider<AuthentificationFormTranslations> translationsProvider;

  public BaseAuthFormFragment_MembersInjector(
      Provider<AuthentificationFormTranslations> translationsProvider) {
    this.translationsProvider = translationsProvider;
  }

  public static <T extends ViewBinding> MembersInjector<BaseAuthFormFragment<T>> create(
      Provider<AuthentificationFormTranslations> translationsProvider) {
    return new BaseAuthFormFragment_MembersInjector<T>(translationsProvider);
  }

  @Override
  public void injectMembers(BaseAuthFormFragment<T> instance) {
    injectTranslations(instance, translationsProvider.get());
  }

  public static <T extends ViewBinding> void injectTranslations(BaseAuthFormFragment<T> instance,
      AuthentificationFormTranslations translations) {
    // This is a direct field write, so the field must be visible from this package, and each call
    // overwrites any earlier value.
    instance.translations = translations;
  }
}
