/*
 * Declares the hook through which the dependency graph injects fields into an
 * AuthentificationActivity.
 */
package com.rennotec.ui.auth;

public interface AuthentificationActivity_GeneratedInjector {
  void injectAuthentificationActivity(AuthentificationActivity authentificationActivity);
}
