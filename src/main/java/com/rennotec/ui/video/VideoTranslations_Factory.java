/*
 * Builds VideoTranslations from a context provider and a translations manager provider. create
 * stores the two providers, and each get() asks both once, context first, then passes them to
 * newInstance, which calls the constructor. A new VideoTranslations is made on every get(), so
 * sharing depends on the scope that the caller binds it with.
 */
package com.rennotec.ui.video;

import ag.sportradar.android.spott.io.TranslationsManager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoTranslations_Factory implements Factory<VideoTranslations> {
  private final Provider<Context> contextProvider;

  private final Provider<TranslationsManager> translationsManagerProvider;

  public VideoTranslations_Factory(Provider<Context> contextProvider,
      Provider<TranslationsManager> translationsManagerProvider) {
    this.contextProvider = contextProvider;
    this.translationsManagerProvider = translationsManagerProvider;
  }

  @Override
  public VideoTranslations get() {
    return newInstance(contextProvider.get(), translationsManagerProvider.get());
  }

  /**
   * Static form of the constructor; it stores the providers without resolving them.
   */
  public static VideoTranslations_Factory create(Provider<Context> contextProvider,
      Provider<TranslationsManager> translationsManagerProvider) {
    return new VideoTranslations_Factory(contextProvider, translationsManagerProvider);
  }

  /**
   * Lets code that already has both values build the object without providers.
   */
  public static VideoTranslations newInstance(Context context,
      TranslationsManager translationsManager) {
    return new VideoTranslations(context, translationsManager);
  }
}
