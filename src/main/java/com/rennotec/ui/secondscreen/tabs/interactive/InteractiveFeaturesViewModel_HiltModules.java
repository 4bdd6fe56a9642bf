/*
 * Registers InteractiveFeaturesViewModel for lookup by name. KeyModule adds the class's fully
 * qualified name to a set of strings, and BindsModule puts the view model into a ViewModel map
 * under that same name. The two string literals must stay identical, or the key and the binding
 * will not line up.
 */
package com.rennotec.ui.secondscreen.tabs.interactive;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InteractiveFeaturesViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of the two modules from being instantiated.
   */
  private InteractiveFeaturesViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.rennotec.ui.secondscreen.tabs.interactive.InteractiveFeaturesViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.rennotec.ui.secondscreen.tabs.interactive.InteractiveFeaturesViewModel")
    public abstract ViewModel binds(InteractiveFeaturesViewModel vm);
  }
}
