package com.rennotec;

/**
 * Injection entry point for LNApp: its one method fills the application's injected members.
 */
public interface LNApp_GeneratedInjector {
  void injectLNApp(LNApp lNApp);
}
