/*
 * Registers MainActivityViewModel with Dagger under its fully qualified class name.
 */
package ag.sportradar.android.spott.ui.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the StringKey on binds below, because the set entry and the map key
      // name the same view model.
      return "ag.sportradar.android.spott.ui.activity.MainActivityViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ag.sportradar.android.spott.ui.activity.MainActivityViewModel")
    public abstract ViewModel binds(MainActivityViewModel vm);
  }
}
