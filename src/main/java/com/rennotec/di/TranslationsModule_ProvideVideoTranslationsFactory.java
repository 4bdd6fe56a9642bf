/*
 * Supplies VideoPageTranslations built from both a Context and a TranslationsManager. Both come
 * from providers and are passed to the shared TranslationsModule instance. Neither input is
 * resolved before get() is called, and a null result from the module is rejected with a
 * NullPointerException.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.io.TranslationsManager;

import android.content.Context;

import com.rennotec.ui.video.VideoPageTranslations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslationsModule_ProvideVideoTranslationsFactory implements Factory<VideoPageTranslations> {
  private final Provider<Context> contextProvider;

  private final Provider<TranslationsManager> translationsManagerProvider;

  public TranslationsModule_ProvideVideoTranslationsFactory(Provider<Context> contextProvider,
      Provider<TranslationsManager> translationsManagerProvider) {
    this.contextProvider = contextProvider;
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public VideoPageTranslations get() {
    // The Context is resolved first and the manager second, and both are fetched again on every
    // call because this class holds no instance.
    return provideVideoTranslations(contextProvider.get(), translationsManagerProvider.get());
  }

  public static TranslationsModule_ProvideVideoTranslationsFactory create(
      Provider<Context> contextProvider,
      Provider<TranslationsManager> translationsManagerProvider) {
    return new TranslationsModule_ProvideVideoTranslationsFactory(contextProvider, translationsManagerProvider);
  }

  /**
   * The parameter order mirrors the module method, which receives both values positionally.
   */
  public static VideoPageTranslations provideVideoTranslations(Context context,
      TranslationsManager translationsManager) {
    return Preconditions.checkNotNullFromProvides(TranslationsModule.INSTANCE.provideVideoTranslations(context, translationsManager));
  }
}
