/*
 * Declares the single callback through which an InteractiveSendVideoActivity receives its injected
 * dependencies.
 */
package com.rennotec.ui.secondscreen.tabs.interactive;

public interface InteractiveSendVideoActivity_GeneratedInjector {
  void injectInteractiveSendVideoActivity(InteractiveSendVideoActivity interactiveSendVideoActivity);
}
