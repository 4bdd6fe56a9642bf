/*
 * Creates MelmeTixRepository from a MelmeTixApi, a UserProvider and a Gson. The three providers
 * are stored at construction and resolved again on each get(). get() passes the resolved values to
 * the static newInstance in the order the constructor takes them. create() is a plain wrapper
 * around the constructor.
 */
package ag.sportradar.spott.engagement.api.model;

import ag.sportradar.android.spott.io.UserProvider;
import ag.sportradar.spott.engagement.api.MelmeTixApi;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates MelmeTixRepository through its constructor. A constructor cannot return null, so unlike
 * the module-backed factories the result is not checked.
 */
public final class MelmeTixRepository_Factory implements Factory<MelmeTixRepository> {
  private final Provider<MelmeTixApi> apiProvider;

  /**
   * Despite its name, this holds a Provider<UserProvider>, so get() unwraps it once to obtain the
   * UserProvider the repository receives.
   */
  private final Provider<UserProvider> mppUserProvider;

  private final Provider<Gson> gsonProvider;

  public MelmeTixRepository_Factory(Provider<MelmeTixApi> apiProvider,
      Provider<UserProvider> mppUserProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.mppUserProvider = mppUserProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MelmeTixRepository get() {
    // Each call yields a new repository, and providers that do not cache are asked for fresh
    // values as well.
    return newInstance(apiProvider.get(), mppUserProvider.get(), gsonProvider.get());
  }

  public static MelmeTixRepository_Factory create(Provider<MelmeTixApi> apiProvider,
      Provider<UserProvider> mppUserProvider, Provider<Gson> gsonProvider) {
    return new MelmeTixRepository_Factory(apiProvider, mppUserProvider, gsonProvider);
  }

  public static MelmeTixRepository newInstance(MelmeTixApi api, UserProvider mppUserProvider,
      Gson gson) {
    return new MelmeTixRepository(api, mppUserProvider, gson);
  }
}
