/*
 * Supplies a MelmeTixTokenDelegate built from SharedPreferences and an EngagementRepository. get()
 * resolves both providers on each call and hands them to the static provideMelmeTixTokenDelegate.
 * That method calls the module and rejects a null result. The constructor and create() only store
 * the providers.
 */
package ag.sportradar.spott.engagement.di;

import ag.sportradar.spott.engagement.MelmeTixTokenDelegate;
import ag.sportradar.spott.engagement.api.EngagementRepository;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MelmeTixTokenDelegate by calling the single CoreModule.INSTANCE instead of a
 * constructor.
 */
public final class CoreModule_ProvideMelmeTixTokenDelegateFactory implements Factory<MelmeTixTokenDelegate> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EngagementRepository> repositoryProvider;

  public CoreModule_ProvideMelmeTixTokenDelegateFactory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EngagementRepository> repositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MelmeTixTokenDelegate get() {
    // Nothing is cached here, so each call returns whatever the module builds for the two freshly
    // resolved inputs.
    return provideMelmeTixTokenDelegate(sharedPreferencesProvider.get(), repositoryProvider.get());
  }

  public static CoreModule_ProvideMelmeTixTokenDelegateFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EngagementRepository> repositoryProvider) {
    return new CoreModule_ProvideMelmeTixTokenDelegateFactory(sharedPreferencesProvider, repositoryProvider);
  }

  public static MelmeTixTokenDelegate provideMelmeTixTokenDelegate(
      SharedPreferences sharedPreferences, EngagementRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    // Callers of this static method therefore get either a delegate or an exception, never null.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideMelmeTixTokenDelegate(sharedPreferences, repository));
  }
}
