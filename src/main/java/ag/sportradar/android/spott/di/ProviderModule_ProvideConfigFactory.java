/*
 * Supplies a Config to the Dagger graph by calling the module's provideConfig with a Context that
 * it takes from the injected provider on each get call.
 */
package ag.sportradar.android.spott.di;

import ag.sportradar.android.spott.api.model.Config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderModule_ProvideConfigFactory implements Factory<Config> {
  private final ProviderModule module;

  private final Provider<Context> contextProvider;

  public ProviderModule_ProvideConfigFactory(ProviderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Config get() {
    return provideConfig(module, contextProvider.get());
  }

  public static ProviderModule_ProvideConfigFactory create(ProviderModule module,
      Provider<Context> contextProvider) {
    return new ProviderModule_ProvideConfigFactory(module, contextProvider);
  }

  /**
   * Components can call this static entry directly. Unlike the navigation factory, it does not
   * check the result for null, so a null Config from the module is passed on unchanged.
   */
  public static Config provideConfig(ProviderModule instance, Context context) {
    return instance.provideConfig(context);
  }
}
