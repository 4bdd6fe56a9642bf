/*
 * Dagger factory for a bare String that NetworkModule.INSTANCE.provideBaseApiUrl derives from the
 * Context. NetworkModule_ProvideRetrofitFactory asks for a String of this type as its base URL.
 */
package ag.sportradar.spott.mpp.di;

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
    // Only null is rejected here; the string's content is not checked.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseApiUrl(context));
  }
}
