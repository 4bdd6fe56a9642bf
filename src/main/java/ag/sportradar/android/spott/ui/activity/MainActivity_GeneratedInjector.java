/*
 * Declares the entry point that fills a MainActivity's injected members.
 */
package ag.sportradar.android.spott.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
