/*
 * Derives the base URL String from an Android Context through the NetworkModule singleton. The
 * Context is resolved on each get(), and the resulting String is what the Retrofit factory
 * receives through its base-URL provider.
 */
package ag.sportradar.android.reactoo.di;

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
    // The null check ensures the Retrofit factory never receives a null base URL.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseApiUrl(context));
  }
}
