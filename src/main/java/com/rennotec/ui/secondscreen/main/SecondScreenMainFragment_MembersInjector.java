/*
 * Fills a SecondScreenMainFragment's engagementTabsAdapter field from a provider. injectMembers
 * pulls one adapter per call and passes it to the static setter, which a caller can also use
 * directly with an adapter it already has.
 */
package com.rennotec.ui.secondscreen.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondScreenMainFragment_MembersInjector implements MembersInjector<SecondScreenMainFragment> {
  private final Provider<SecondScreenTabsAdapter> engagementTabsAdapterProvider;

  public SecondScreenMainFragment_MembersInjector(
      Provider<SecondScreenTabsAdapter> engagementTabsAdapterProvider) {
    this.engagementTabsAdapterProvider = engagementTabsAdapterProvider;
  }

  public static MembersInjector<SecondScreenMainFragment> create(
      Provider<SecondScreenTabsAdapter> engagementTabsAdapterProvider) {
    return new SecondScreenMainFragment_MembersInjector(engagementTabsAdapterProvider);
  }

  @Override
  public void injectMembers(SecondScreenMainFragment instance) {
    // The provider is asked again on every call, so whether fragments share one adapter depends on
    // how that provider is scoped.
    injectEngagementTabsAdapter(instance, engagementTabsAdapterProvider.get());
  }

  public static void injectEngagementTabsAdapter(SecondScreenMainFragment instance,
      SecondScreenTabsAdapter engagementTabsAdapter) {
    // Assigns the field directly, so the field must stay visible to this package.
    instance.engagementTabsAdapter = engagementTabsAdapter;
  }
}
