/*
 * Supplies an unqualified String produced by NetworkModule.provideBaseApiUrl from a Context, and
 * each get fetches the context and calls the module method again. A null URL from the module is
 * rejected by checkNotNullFromProvides with a NullPointerException.
 */
package ag.sportradar.android.spott.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideBaseApiUrlFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideBaseApiUrlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideBaseApiUrl(contextProvider.get());
  }

  public static NetworkModule_ProvideBaseApiUrlFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideBaseApiUrlFactory(contextProvider);
  }

  public static String provideBaseApiUrl(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseApiUrl(context));
  }
}
