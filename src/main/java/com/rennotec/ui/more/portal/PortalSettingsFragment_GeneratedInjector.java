/*
 * Declares the method Hilt calls to fill PortalSettingsFragment's injected members.
 */
package com.rennotec.ui.more.portal;

public interface PortalSettingsFragment_GeneratedInjector {
  void injectPortalSettingsFragment(PortalSettingsFragment portalSettingsFragment);
}
