/*
 * Provides InteractiveFeatureTranslations built only from an injected Context by the shared
 * TranslationsModule instance. Every get() call resolves the Context and calls the module again,
 * and a null result is turned into a NullPointerException.
 */
package com.rennotec.di;

import android.content.Context;

import com.rennotec.ui.secondscreen.tabs.interactive.translations.InteractiveFeatureTranslations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslationsModule_ProvideInteractiveFeatureTranslationsFactory implements Factory<InteractiveFeatureTranslations> {
  private final Provider<Context> contextProvider;

  public TranslationsModule_ProvideInteractiveFeatureTranslationsFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InteractiveFeatureTranslations get() {
    // This class keeps no instance, so whether repeated injections share one translations object
    // depends on the module method.
    return provideInteractiveFeatureTranslations(contextProvider.get());
  }

  public static TranslationsModule_ProvideInteractiveFeatureTranslationsFactory create(
      Provider<Context> contextProvider) {
    return new TranslationsModule_ProvideInteractiveFeatureTranslationsFactory(contextProvider);
  }

  /**
   * The static form applies the same null check for callers that pass a Context directly.
   */
  public static InteractiveFeatureTranslations provideInteractiveFeatureTranslations(
      Context context) {
    return Preconditions.checkNotNullFromProvides(TranslationsModule.INSTANCE.provideInteractiveFeatureTranslations(context));
  }
}
