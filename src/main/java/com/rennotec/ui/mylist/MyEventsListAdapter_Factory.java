/*
 * Creates MyEventsListAdapter objects from an Android Context and a ViewBinderHelper from the
 * swipe-reveal layout library. get resolves both providers on each call and passes the results to
 * newInstance, which calls the adapter's constructor with the context first and the helper second.
 * create does the same as the public constructor, but without needing new.
 */
package com.rennotec.ui.mylist;

import android.content.Context;

import com.chauthai.swipereveallayout.ViewBinderHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyEventsListAdapter_Factory implements Factory<MyEventsListAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<ViewBinderHelper> vbHelperProvider;

  public MyEventsListAdapter_Factory(Provider<Context> contextProvider,
      Provider<ViewBinderHelper> vbHelperProvider) {
    this.contextProvider = contextProvider;
    this.vbHelperProvider = vbHelperProvider;
  }

  @Override
  public MyEventsListAdapter get() {
    // A new adapter comes back on every call. With an unscoped ViewBinderHelper binding, each
    // adapter would also get its own helper.
    return newInstance(contextProvider.get(), vbHelperProvider.get());
  }

  public static MyEventsListAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ViewBinderHelper> vbHelperProvider) {
    return new MyEventsListAdapter_Factory(contextProvider, vbHelperProvider);
  }

  public static MyEventsListAdapter newInstance(Context context, ViewBinderHelper vbHelper) {
    return new MyEventsListAdapter(context, vbHelper);
  }
}
