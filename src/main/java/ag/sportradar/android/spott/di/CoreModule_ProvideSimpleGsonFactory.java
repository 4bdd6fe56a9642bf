/*
 * Supplies the Gson from CoreModule.provideSimpleGson, which takes no inputs. create hands out one
 * stateless factory object from a holder class, and a null Gson from the module raises a
 * NullPointerException.
 */
package ag.sportradar.android.spott.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideSimpleGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideSimpleGson();
  }

  public static CoreModule_ProvideSimpleGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideSimpleGson() {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideSimpleGson());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvideSimpleGsonFactory INSTANCE = new CoreModule_ProvideSimpleGsonFactory();
  }
}
