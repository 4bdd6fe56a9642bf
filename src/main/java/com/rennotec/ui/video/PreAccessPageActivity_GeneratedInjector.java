/*
 * Injection entry point for the pre-access page activity.
 */
package com.rennotec.ui.video;

public interface PreAccessPageActivity_GeneratedInjector {
  void injectPreAccessPageActivity(PreAccessPageActivity preAccessPageActivity);
}
