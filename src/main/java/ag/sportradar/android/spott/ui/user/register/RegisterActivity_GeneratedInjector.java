/*
 * Declares one method that receives an existing RegisterActivity so its dependencies can be
 * supplied into it.
 */
package ag.sportradar.android.spott.ui.user.register;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
