/*
 * Declares one method that receives an existing LoginActivity so its dependencies can be supplied
 * into it.
 */
package ag.sportradar.android.spott.ui.user.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
