/*
 * Builds a MelmeTixCompanion from six inputs: a Context, a token delegate, a MelmeTixRepository, a
 * sandbox flag, a coroutine context and a coroutine scope. Each input sits behind its own Provider
 * stored by the constructor. get() resolves all six fresh on every call and passes them to
 * newInstance, which forwards them in the same order to the MelmeTixCompanion constructor.
 */
package ag.sportradar.spott.engagement;

import ag.sportradar.spott.engagement.api.model.MelmeTixRepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class MelmeTixCompanion_Factory implements Factory<MelmeTixCompanion> {
  private final Provider<Context> contextProvider;

  private final Provider<MelmeTixTokenDelegate> tokenDelegateProvider;

  private final Provider<MelmeTixRepository> melmeTixRepoProvider;

  /**
   * The flag is boxed because Provider needs a reference type; it is read again on every get()
   * call.
   */
  private final Provider<Boolean> isSandboxProvider;

  /**
   * The coroutine context and the scope come from separate providers. Nothing in this class ties
   * one to the other.
   */
  private final Provider<CoroutineContext> corContextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public MelmeTixCompanion_Factory(Provider<Context> contextProvider,
      Provider<MelmeTixTokenDelegate> tokenDelegateProvider,
      Provider<MelmeTixRepository> melmeTixRepoProvider, Provider<Boolean> isSandboxProvider,
      Provider<CoroutineContext> corContextProvider, Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.tokenDelegateProvider = tokenDelegateProvider;
    this.melmeTixRepoProvider = melmeTixRepoProvider;
    this.isSandboxProvider = isSandboxProvider;
    this.corContextProvider = corContextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public MelmeTixCompanion get() {
    // Providers are queried strictly left to right. The Boolean from isSandboxProvider is unboxed
    // at this call into newInstance's primitive parameter. If any provider throws, no companion is
    // built and the later providers are never asked.
    return newInstance(contextProvider.get(), tokenDelegateProvider.get(), melmeTixRepoProvider.get(), isSandboxProvider.get(), corContextProvider.get(), scopeProvider.get());
  }

  public static MelmeTixCompanion_Factory create(Provider<Context> contextProvider,
      Provider<MelmeTixTokenDelegate> tokenDelegateProvider,
      Provider<MelmeTixRepository> melmeTixRepoProvider, Provider<Boolean> isSandboxProvider,
      Provider<CoroutineContext> corContextProvider, Provider<CoroutineScope> scopeProvider) {
    // Only stores the six providers; nothing is resolved until get() is called.
    return new MelmeTixCompanion_Factory(contextProvider, tokenDelegateProvider, melmeTixRepoProvider, isSandboxProvider, corContextProvider, scopeProvider);
  }

  /**
   * isSandbox is a primitive here but a Provider<Boolean> above, so the binding must never supply
   * null. The coroutine context precedes the scope, unlike MelmeTixTokenHelper.
   */
  public static MelmeTixCompanion newInstance(Context context, MelmeTixTokenDelegate tokenDelegate,
      MelmeTixRepository melmeTixRepo, boolean isSandbox, CoroutineContext corContext,
      CoroutineScope scope) {
    return new MelmeTixCompanion(context, tokenDelegate, melmeTixRepo, isSandbox, corContext, scope);
  }
}
