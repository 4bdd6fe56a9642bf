/*
 * Builds a RowsDataTransformer from a Context. The Context comes from the stored Provider, which
 * get() queries on every call, so each call to get() constructs a new transformer.
 */
package ag.sportradar.android.spott.ui.schedule;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RowsDataTransformer_Factory implements Factory<RowsDataTransformer> {
  private final Provider<Context> contextProvider;

  public RowsDataTransformer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RowsDataTransformer get() {
    // The provider is asked on each call; whether the same Context comes back depends on how that
    // provider is bound.
    return newInstance(contextProvider.get());
  }

  public static RowsDataTransformer_Factory create(Provider<Context> contextProvider) {
    return new RowsDataTransformer_Factory(contextProvider);
  }

  public static RowsDataTransformer newInstance(Context context) {
    return new RowsDataTransformer(context);
  }
}
