/*
 * Declares the method Hilt calls to fill PortalSettingsDialog's injected members.
 */
package com.rennotec.ui.more.portal;

public interface PortalSettingsDialog_GeneratedInjector {
  void injectPortalSettingsDialog(PortalSettingsDialog portalSettingsDialog);
}
