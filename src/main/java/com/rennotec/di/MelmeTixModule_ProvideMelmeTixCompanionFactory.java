/*
 * Supplies MelmeTixCompanion to the Dagger graph. get() resolves its three providers on each call
 * and forwards them to the module, and the factory caches nothing. create and the public
 * constructor build the same factory, and the static provide method serves callers that already
 * hold all three dependencies.
 */
package com.rennotec.di;

import ag.sportradar.spott.engagement.MelmeTixCompanion;
import ag.sportradar.spott.engagement.MelmeTixTokenDelegate;
import ag.sportradar.spott.engagement.api.model.MelmeTixRepository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds MelmeTixCompanion from a Context, a MelmeTixTokenDelegate and a MelmeTixRepository
 * through MelmeTixModule's static INSTANCE.
 */
public final class MelmeTixModule_ProvideMelmeTixCompanionFactory implements Factory<MelmeTixCompanion> {
  private final Provider<Context> contextProvider;

  /**
   * Feeds the accessTokenDelegate argument of the module method.
   */
  private final Provider<MelmeTixTokenDelegate> accessTokenDelegateProvider;

  private final Provider<MelmeTixRepository> melmeTixRepositoryProvider;

  public MelmeTixModule_ProvideMelmeTixCompanionFactory(Provider<Context> contextProvider,
      Provider<MelmeTixTokenDelegate> accessTokenDelegateProvider,
      Provider<MelmeTixRepository> melmeTixRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accessTokenDelegateProvider = accessTokenDelegateProvider;
    this.melmeTixRepositoryProvider = melmeTixRepositoryProvider;
  }

  @Override
  public MelmeTixCompanion get() {
    // Dependencies are resolved in order: Context, token delegate, repository. A provider that
    // throws stops the call before the module runs.
    return provideMelmeTixCompanion(contextProvider.get(), accessTokenDelegateProvider.get(), melmeTixRepositoryProvider.get());
  }

  public static MelmeTixModule_ProvideMelmeTixCompanionFactory create(
      Provider<Context> contextProvider, Provider<MelmeTixTokenDelegate> accessTokenDelegateProvider,
      Provider<MelmeTixRepository> melmeTixRepositoryProvider) {
    return new MelmeTixModule_ProvideMelmeTixCompanionFactory(contextProvider, accessTokenDelegateProvider, melmeTixRepositoryProvider);
  }

  public static MelmeTixCompanion provideMelmeTixCompanion(Context context,
      MelmeTixTokenDelegate accessTokenDelegate, MelmeTixRepository melmeTixRepository) {
    // Throws NullPointerException if the module returns null, so the companion injected from here
    // is never null.
    return Preconditions.checkNotNullFromProvides(MelmeTixModule.INSTANCE.provideMelmeTixCompanion(context, accessTokenDelegate, melmeTixRepository));
  }
}
