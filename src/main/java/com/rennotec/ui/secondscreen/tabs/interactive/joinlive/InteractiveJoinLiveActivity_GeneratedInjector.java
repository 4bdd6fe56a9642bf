/*
 * Declares the single callback through which an InteractiveJoinLiveActivity receives its injected
 * dependencies.
 */
package com.rennotec.ui.secondscreen.tabs.interactive.joinlive;

public interface InteractiveJoinLiveActivity_GeneratedInjector {
  void injectInteractiveJoinLiveActivity(InteractiveJoinLiveActivity interactiveJoinLiveActivity);
}
