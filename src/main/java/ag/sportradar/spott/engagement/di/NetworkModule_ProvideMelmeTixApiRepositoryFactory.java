/*
 * Produces a MelmeTixRepository from a MelmeTixApi, a UserProvider and a Gson by delegating to the
 * module's single instance. The constructor and create() only store the three providers. get()
 * resolves them and calls the static provideMelmeTixApiRepository. There, a null result from the
 * module is turned into a NullPointerException.
 */
package ag.sportradar.spott.engagement.di;

import ag.sportradar.android.spott.io.UserProvider;
import ag.sportradar.spott.engagement.api.MelmeTixApi;
import ag.sportradar.spott.engagement.api.model.MelmeTixRepository;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MelmeTixRepository through NetworkModule, alongside the constructor-based
 * MelmeTixRepository_Factory.
 */
public final class NetworkModule_ProvideMelmeTixApiRepositoryFactory implements Factory<MelmeTixRepository> {
  private final Provider<MelmeTixApi> melmeTixApiProvider;

  /**
   * Unlike in MelmeTixRepository_Factory, this field is named userProvider, yet it still holds a
   * Provider<UserProvider> and not the UserProvider itself.
   */
  private final Provider<UserProvider> userProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideMelmeTixApiRepositoryFactory(
      Provider<MelmeTixApi> melmeTixApiProvider, Provider<UserProvider> userProvider,
      Provider<Gson> gsonProvider) {
    this.melmeTixApiProvider = melmeTixApiProvider;
    this.userProvider = userProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MelmeTixRepository get() {
    // All three providers are resolved on each call in the order melmeTixApi, userProvider, gson,
    // which matches the module parameters.
    return provideMelmeTixApiRepository(melmeTixApiProvider.get(), userProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideMelmeTixApiRepositoryFactory create(
      Provider<MelmeTixApi> melmeTixApiProvider, Provider<UserProvider> userProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideMelmeTixApiRepositoryFactory(melmeTixApiProvider, userProvider, gsonProvider);
  }

  /**
   * Can be called without a factory instance when the inputs are already at hand. It still goes
   * through NetworkModule.INSTANCE and the null check.
   */
  public static MelmeTixRepository provideMelmeTixApiRepository(MelmeTixApi melmeTixApi,
      UserProvider userProvider, Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMelmeTixApiRepository(melmeTixApi, userProvider, gson));
  }
}
