/*
 * Injects an already-built PortalSettingsFragment by reading the adapter provider and setting the
 * result through BaseSectionFragment_MembersInjector.
 */
package com.rennotec.ui.more.portal;

import com.rennotec.ui.base.section.BaseSectionFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortalSettingsFragment_MembersInjector implements MembersInjector<PortalSettingsFragment> {
  private final Provider<PortalSettingsAdapter> sectionAdapterProvider;

  public PortalSettingsFragment_MembersInjector(
      Provider<PortalSettingsAdapter> sectionAdapterProvider) {
    this.sectionAdapterProvider = sectionAdapterProvider;
  }

  public static MembersInjector<PortalSettingsFragment> create(
      Provider<PortalSettingsAdapter> sectionAdapterProvider) {
    return new PortalSettingsFragment_MembersInjector(sectionAdapterProvider);
  }

  @Override
  public void injectMembers(PortalSettingsFragment instance) {
    // Reads the provider on every call, so injecting twice replaces the adapter with whatever the
    // provider returns next.
    BaseSectionFragment_MembersInjector.injectSectionAdapter(instance, sectionAdapterProvider.get());
  }
}
