package ag.sportradar.android.spott.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Has no inputs, so one factory instance is enough. Scoping to one interceptor is the component's
 * job.
 */
public final class NetworkModule_ProvideHttpLoggingFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLogging();
  }

  public static NetworkModule_ProvideHttpLoggingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLogging() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpLogging());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideHttpLoggingFactory INSTANCE = new NetworkModule_ProvideHttpLoggingFactory();
  }
}
