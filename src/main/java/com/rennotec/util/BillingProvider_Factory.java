/*
 * Builds a BillingProvider for an AppCompatActivity, asking activityProvider again on each get()
 * and passing the result to newInstance. A new BillingProvider is created per call.
 */
package com.rennotec.util;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingProvider_Factory implements Factory<BillingProvider> {
  private final Provider<AppCompatActivity> activityProvider;

  public BillingProvider_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BillingProvider get() {
    return newInstance(activityProvider.get());
  }

  public static BillingProvider_Factory create(Provider<AppCompatActivity> activityProvider) {
    return new BillingProvider_Factory(activityProvider);
  }

  /**
   * The activity is passed straight to the BillingProvider constructor.
   */
  public static BillingProvider newInstance(AppCompatActivity activity) {
    return new BillingProvider(activity);
  }
}
