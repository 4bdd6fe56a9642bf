/*
 * Registers PortalSettingsViewModel with Hilt: KeyModule contributes its fully qualified class
 * name to a string set, and BindsModule puts the view model into a ViewModel map under that same
 * name.
 */
package com.rennotec.ui.more.portal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PortalSettingsViewModel_HiltModules {
  private PortalSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.rennotec.ui.more.portal.PortalSettingsViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match KeyModule's string exactly, or the two entries name different view
     * models.
     */
    @Binds
    @IntoMap
    @StringKey("com.rennotec.ui.more.portal.PortalSettingsViewModel")
    public abstract ViewModel binds(PortalSettingsViewModel vm);
  }
}
