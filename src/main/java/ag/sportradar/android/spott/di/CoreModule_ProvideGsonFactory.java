package ag.sportradar.android.spott.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no inputs, so one factory instance is enough. Scoping to one Gson is the component's job.
 */
public final class CoreModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static CoreModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideGson());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvideGsonFactory INSTANCE = new CoreModule_ProvideGsonFactory();
  }
}
