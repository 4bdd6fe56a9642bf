/*
 * Supplies the section adapter to a BaseSectionFragment. injectMembers fetches an A from the held
 * provider and hands it to the static injectSectionAdapter, which writes the fragment's
 * sectionAdapter field. T, A and VMT follow the fragment's own type parameters, and A must be a
 * BaseSectionsAdapter of T.
 */
package com.rennotec.ui.base.section;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSectionFragment_MembersInjector<T extends BaseSectionsItem, A extends BaseSectionsAdapter<T>, VMT> implements MembersInjector<BaseSectionFragment<T, A, VMT>> {
  private final Provider<A> sectionAdapterProvider;

  public BaseSectionFragment_MembersInjector(Provider<A> sectionAdapterProvider) {
    this.sectionAdapterProvider = sectionAdapterProvider;
  }

  public static <T extends BaseSectionsItem, A extends BaseSectionsAdapter<T>, VMT> MembersInjector<BaseSectionFragment<T, A, VMT>> create(
      Provider<A> sectionAdapterProvider) {
    return new BaseSectionFragment_MembersInjector<T, A, VMT>(sectionAdapterProvider);
  }

  @Override
  public void injectMembers(BaseSectionFragment<T, A, VMT> instance) {
    // There is one provider call per injection, so whether fragments share an adapter depends on
    // the provider's scope.
    injectSectionAdapter(instance, sectionAdapterProvider.get());
  }

  public static <T extends BaseSectionsItem, A extends BaseSectionsAdapter<T>, VMT> void injectSectionAdapter(
      BaseSectionFragment<T, A, VMT> instance, A sectionAdapter) {
    instance.sectionAdapter = sectionAdapter;
  }
}
