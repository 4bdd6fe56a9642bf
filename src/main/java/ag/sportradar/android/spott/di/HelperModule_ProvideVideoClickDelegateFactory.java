/*
 * Asks a held HelperModule instance for a VideoClickDelegate, passing a Context taken from a
 * provider on each get.
 */
package ag.sportradar.android.spott.di;

import ag.sportradar.android.spott.ui.video.VideoClickDelegate;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvideVideoClickDelegateFactory implements Factory<VideoClickDelegate> {
  /**
   * Stored once and reused on every get. The constructor does not check it, so a null module only
   * fails at the first get, when provideVideoClickDelegate is called on it.
   */
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  public HelperModule_ProvideVideoClickDelegateFactory(HelperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoClickDelegate get() {
    return provideVideoClickDelegate(module, contextProvider.get());
  }

  public static HelperModule_ProvideVideoClickDelegateFactory create(HelperModule module,
      Provider<Context> contextProvider) {
    return new HelperModule_ProvideVideoClickDelegateFactory(module, contextProvider);
  }

  public static VideoClickDelegate provideVideoClickDelegate(HelperModule instance,
      Context context) {
    // Rejects a null delegate from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoClickDelegate(context));
  }
}
