/*
 * Declares the method a component implements to inject a SignInFragment.
 */
package com.rennotec.ui.auth.form;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
