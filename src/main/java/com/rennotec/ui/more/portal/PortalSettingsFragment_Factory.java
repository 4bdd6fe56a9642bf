/*
 * Builds PortalSettingsFragment objects for Dagger, then sets their section adapter through
 * BaseSectionFragment_MembersInjector using the adapter provider.
 */
package com.rennotec.ui.more.portal;

import com.rennotec.ui.base.section.BaseSectionFragment_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortalSettingsFragment_Factory implements Factory<PortalSettingsFragment> {
  private final Provider<PortalSettingsAdapter> sectionAdapterProvider;

  public PortalSettingsFragment_Factory(Provider<PortalSettingsAdapter> sectionAdapterProvider) {
    this.sectionAdapterProvider = sectionAdapterProvider;
  }

  @Override
  public PortalSettingsFragment get() {
    // The adapter is set only after construction, because the fragment is built with no arguments
    // and must exist before injection.
    PortalSettingsFragment instance = newInstance();
    BaseSectionFragment_MembersInjector.injectSectionAdapter(instance, sectionAdapterProvider.get());
    return instance;
  }

  public static PortalSettingsFragment_Factory create(
      Provider<PortalSettingsAdapter> sectionAdapterProvider) {
    return new PortalSettingsFragment_Factory(sectionAdapterProvider);
  }

  /**
   * Returns a bare fragment with no adapter set; callers using only this must inject members
   * themselves.
   */
  public static PortalSettingsFragment newInstance() {
    return new PortalSettingsFragment();
  }
}
