/*
 * Builds a VideoClickDelegate from a Context. get() asks the stored Provider for a Context on
 * every call and passes it to newInstance, so each call yields a new delegate.
 */
package ag.sportradar.android.spott.ui.video;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoClickDelegate_Factory implements Factory<VideoClickDelegate> {
  private final Provider<Context> contextProvider;

  public VideoClickDelegate_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoClickDelegate get() {
    // No caching happens here; repeated calls give distinct delegates even when the Context is the
    // same.
    return newInstance(contextProvider.get());
  }

  public static VideoClickDelegate_Factory create(Provider<Context> contextProvider) {
    return new VideoClickDelegate_Factory(contextProvider);
  }

  public static VideoClickDelegate newInstance(Context context) {
    return new VideoClickDelegate(context);
  }
}
