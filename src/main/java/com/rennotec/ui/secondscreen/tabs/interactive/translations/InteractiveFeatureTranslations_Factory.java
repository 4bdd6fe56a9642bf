/*
 * Builds InteractiveFeatureTranslations objects for Dagger. get() pulls a Context from the stored
 * provider and hands it to newInstance, which calls the constructor. create() only wraps a
 * provider, and newInstance can be called directly when a Context is already at hand.
 */
package com.rennotec.ui.secondscreen.tabs.interactive.translations;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractiveFeatureTranslations_Factory implements Factory<InteractiveFeatureTranslations> {
  private final Provider<Context> contextProvider;

  public InteractiveFeatureTranslations_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InteractiveFeatureTranslations get() {
    // Because newInstance always uses new, each get() returns a separate translations object.
    return newInstance(contextProvider.get());
  }

  public static InteractiveFeatureTranslations_Factory create(
      Provider<Context> contextProvider) {
    return new InteractiveFeatureTranslations_Factory(contextProvider);
  }

  public static InteractiveFeatureTranslations newInstance(Context context) {
    return new InteractiveFeatureTranslations(context);
  }
}
