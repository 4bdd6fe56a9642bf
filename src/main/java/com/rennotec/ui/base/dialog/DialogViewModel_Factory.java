/*
 * Creates DialogViewModel instances by taking the Application from the held provider on each get()
 * and passing it to newInstance. The static create and newInstance let wiring code build the
 * factory or the view model without holding extra state.
 */
package com.rennotec.ui.base.dialog;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogViewModel_Factory implements Factory<DialogViewModel> {
  private final Provider<Application> applicationProvider;

  public DialogViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DialogViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static DialogViewModel_Factory create(Provider<Application> applicationProvider) {
    return new DialogViewModel_Factory(applicationProvider);
  }

  public static DialogViewModel newInstance(Application application) {
    return new DialogViewModel(application);
  }
}
