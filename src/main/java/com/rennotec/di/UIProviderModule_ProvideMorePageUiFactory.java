/*
 * Provides a MorePageUi from the shared UIProviderModule instance. The factory takes no inputs, so
 * create() always hands back one shared factory object, and get() checks the result for null.
 */
package com.rennotec.di;

import ag.sportradar.android.spott.ui.more.MorePageUi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIProviderModule_ProvideMorePageUiFactory implements Factory<MorePageUi> {
  @Override
  public MorePageUi get() {
    return provideMorePageUi();
  }

  public static UIProviderModule_ProvideMorePageUiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MorePageUi provideMorePageUi() {
    return Preconditions.checkNotNullFromProvides(UIProviderModule.INSTANCE.provideMorePageUi());
  }

  /**
   * Nested holder class: its field is only initialised when create() first reads it, and only
   * once.
   */
  private static final class InstanceHolder {
    private static final UIProviderModule_ProvideMorePageUiFactory INSTANCE = new UIProviderModule_ProvideMorePageUiFactory();
  }
}
