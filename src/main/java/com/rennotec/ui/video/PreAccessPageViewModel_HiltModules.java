/*
 * Registers the pre-access page view model in two multibindings: a map from a name key to the
 * ViewModel, and a set of keys. Both use the same class-name string, and this is how a map entry
 * and its key match up.
 */
package com.rennotec.ui.video;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PreAccessPageViewModel_HiltModules {
  private PreAccessPageViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    /**
     * The StringKey must equal the string KeyModule supplies; otherwise the key set names a view
     * model that the map lookup cannot find.
     */
    @Binds
    @IntoMap
    @StringKey("com.rennotec.ui.video.PreAccessPageViewModel")
    public abstract ViewModel binds(PreAccessPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.rennotec.ui.video.PreAccessPageViewModel";
    }
  }
}
