/*
 * Dagger factory that builds an MPPSettings by passing the Context from its provider straight to
 * the MPPSettings constructor through newInstance.
 */
package ag.sportradar.spott.mpp;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MPPSettings_Factory implements Factory<MPPSettings> {
  private final Provider<Context> contextProvider;

  public MPPSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MPPSettings get() {
    // The Context is fetched when get() runs, not when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static MPPSettings_Factory create(Provider<Context> contextProvider) {
    return new MPPSettings_Factory(contextProvider);
  }

  public static MPPSettings newInstance(Context context) {
    return new MPPSettings(context);
  }
}
