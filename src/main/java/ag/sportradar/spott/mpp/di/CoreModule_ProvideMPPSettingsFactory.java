/*
 * Dagger factory that produces MPPSettings by calling CoreModule.INSTANCE.provideMPPSettings with
 * the Context from its provider, rather than calling the constructor as MPPSettings_Factory does.
 */
package ag.sportradar.spott.mpp.di;

import ag.sportradar.spott.mpp.MPPSettings;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideMPPSettingsFactory implements Factory<MPPSettings> {
  private final Provider<Context> contextProvider;

  public CoreModule_ProvideMPPSettingsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MPPSettings get() {
    return provideMPPSettings(contextProvider.get());
  }

  public static CoreModule_ProvideMPPSettingsFactory create(Provider<Context> contextProvider) {
    return new CoreModule_ProvideMPPSettingsFactory(contextProvider);
  }

  public static MPPSettings provideMPPSettings(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideMPPSettings(context));
  }
}
