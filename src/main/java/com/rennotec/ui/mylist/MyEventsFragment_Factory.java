/*
 * Builds a MyEventsFragment in two steps. newInstance calls the no-argument constructor, and then
 * get passes a newly resolved MyEventsListAdapter to MyEventsFragment_MembersInjector, which sets
 * the eventsListAdapter field. Because this field is injected after construction, the adapter is
 * still unset inside the fragment's constructor.
 */
package com.rennotec.ui.mylist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyEventsFragment_Factory implements Factory<MyEventsFragment> {
  private final Provider<MyEventsListAdapter> eventsListAdapterProvider;

  public MyEventsFragment_Factory(Provider<MyEventsListAdapter> eventsListAdapterProvider) {
    this.eventsListAdapterProvider = eventsListAdapterProvider;
  }

  @Override
  public MyEventsFragment get() {
    MyEventsFragment instance = newInstance();
    MyEventsFragment_MembersInjector.injectEventsListAdapter(instance, eventsListAdapterProvider.get());
    return instance;
  }

  public static MyEventsFragment_Factory create(
      Provider<MyEventsListAdapter> eventsListAdapterProvider) {
    return new MyEventsFragment_Factory(eventsListAdapterProvider);
  }

  /**
   * On its own this returns a fragment with no adapter, so the caller must inject members
   * afterwards.
   */
  public static MyEventsFragment newInstance() {
    return new MyEventsFragment();
  }
}
