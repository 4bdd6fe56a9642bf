/*
 * Hands out the ModulesUIDelegate provided by the UIProviderModule singleton, through one shared
 * factory instance.
 */
package ag.sportradar.android.spott.di;

import ag.sportradar.android.spott.ui.module.ModulesUIDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIProviderModule_ProvideModulesUIDelegateFactory implements Factory<ModulesUIDelegate> {
  @Override
  public ModulesUIDelegate get() {
    return provideModulesUIDelegate();
  }

  public static UIProviderModule_ProvideModulesUIDelegateFactory create() {
    // The factory holds no state, so a single instance created by the holder class serves every
    // caller.
    return InstanceHolder.INSTANCE;
  }

  public static ModulesUIDelegate provideModulesUIDelegate() {
    // If the module method returns null, this throws instead of returning.
    return Preconditions.checkNotNullFromProvides(UIProviderModule.INSTANCE.provideModulesUIDelegate());
  }

  private static final class InstanceHolder {
    private static final UIProviderModule_ProvideModulesUIDelegateFactory INSTANCE = new UIProviderModule_ProvideModulesUIDelegateFactory();
  }
}
