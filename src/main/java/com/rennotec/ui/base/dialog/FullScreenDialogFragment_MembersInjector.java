/*
 * Injects a Fragment of type T into the fragment field of a FullScreenDialogFragment.
 * injectMembers pulls one value from the held provider and passes it to the static injectFragment,
 * which assigns it.
 */
package com.rennotec.ui.base.dialog;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenDialogFragment_MembersInjector<T extends Fragment> implements MembersInjector<FullScreenDialogFragment<T>> {
  private final Provider<T> fragmentProvider;

  public FullScreenDialogFragment_MembersInjector(Provider<T> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static <T extends Fragment> MembersInjector<FullScreenDialogFragment<T>> create(
      Provider<T> fragmentProvider) {
    return new FullScreenDialogFragment_MembersInjector<T>(fragmentProvider);
  }

  @Override
  public void injectMembers(FullScreenDialogFragment<T> instance) {
    injectFragment(instance, fragmentProvider.get());
  }

  public static <T extends Fragment> void injectFragment(FullScreenDialogFragment<T> instance,
      T fragment) {
    // A null argument is stored as is, and each call replaces any fragment injected earlier.
    instance.fragment = fragment;
  }
}
