/*
 * Declares the method a component implements to inject a PasswordRecoveryFragment.
 */
package com.rennotec.ui.auth.form;

public interface PasswordRecoveryFragment_GeneratedInjector {
  void injectPasswordRecoveryFragment(PasswordRecoveryFragment passwordRecoveryFragment);
}
