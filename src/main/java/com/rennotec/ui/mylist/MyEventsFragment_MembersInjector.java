/*
 * Fills the eventsListAdapter field of a MyEventsFragment that already exists. injectMembers
 * resolves one adapter from the stored provider on each call and delegates to the static
 * injectEventsListAdapter, which MyEventsFragment_Factory also calls directly. Because the field
 * is assigned directly, it must not be private.
 */
package com.rennotec.ui.mylist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyEventsFragment_MembersInjector implements MembersInjector<MyEventsFragment> {
  private final Provider<MyEventsListAdapter> eventsListAdapterProvider;

  public MyEventsFragment_MembersInjector(
      Provider<MyEventsListAdapter> eventsListAdapterProvider) {
    this.eventsListAdapterProvider = eventsListAdapterProvider;
  }

  public static MembersInjector<MyEventsFragment> create(
      Provider<MyEventsListAdapter> eventsListAdapterProvider) {
    return new MyEventsFragment_MembersInjector(eventsListAdapterProvider);
  }

  @Override
  public void injectMembers(MyEventsFragment instance) {
    injectEventsListAdapter(instance, eventsListAdapterProvider.get());
  }

  public static void injectEventsListAdapter(MyEventsFragment instance,
      MyEventsListAdapter eventsListAdapter) {
    // Calling this again replaces any adapter set earlier, and with no null check a null adapter
    // is stored as it is.
    instance.eventsListAdapter = eventsListAdapter;
  }
}
