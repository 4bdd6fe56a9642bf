/*
 * Builds a MelmeTixTokenHelper from SharedPreferences, an EngagementRepository, a coroutine scope
 * and a coroutine context. Each input sits behind its own Provider kept by the constructor. get()
 * resolves all four on every call and forwards them through newInstance to the MelmeTixTokenHelper
 * constructor.
 */
package ag.sportradar.spott.engagement;

import ag.sportradar.spott.engagement.api.EngagementRepository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class MelmeTixTokenHelper_Factory implements Factory<MelmeTixTokenHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EngagementRepository> engagementRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Despite the name, this supplies a CoroutineContext, not a scope. Nothing here checks that it
   * relates to the scope above.
   */
  private final Provider<CoroutineContext> scopeContextProvider;

  public MelmeTixTokenHelper_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EngagementRepository> engagementRepositoryProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineContext> scopeContextProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.engagementRepositoryProvider = engagementRepositoryProvider;
    this.scopeProvider = scopeProvider;
    this.scopeContextProvider = scopeContextProvider;
  }

  @Override
  public MelmeTixTokenHelper get() {
    // Arguments are evaluated left to right: preferences, repository, scope, then context. A new
    // MelmeTixTokenHelper is created each time, so sharing one instance relies on how this factory
    // is bound.
    return newInstance(sharedPreferencesProvider.get(), engagementRepositoryProvider.get(), scopeProvider.get(), scopeContextProvider.get());
  }

  public static MelmeTixTokenHelper_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EngagementRepository> engagementRepositoryProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineContext> scopeContextProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new MelmeTixTokenHelper_Factory(sharedPreferencesProvider, engagementRepositoryProvider, scopeProvider, scopeContextProvider);
  }

  /**
   * Here the scope comes before the coroutine context, the reverse of MelmeTixCompanion. Both are
   * distinct types, so a swap fails to compile rather than misbinding.
   */
  public static MelmeTixTokenHelper newInstance(SharedPreferences sharedPreferences,
      EngagementRepository engagementRepository, CoroutineScope scope,
      CoroutineContext scopeContext) {
    return new MelmeTixTokenHelper(sharedPreferences, engagementRepository, scope, scopeContext);
  }
}
