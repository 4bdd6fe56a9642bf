/*
 * Exposes LNScheduleViewModel's key string to Dagger as a Factory. create hands out one shared
 * instance, and provide null-checks what KeyModule returns.
 */
package com.rennotec.ui.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LNScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LNScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LNScheduleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this on first use of the holder class, so no locking is needed.
     */
    private static final LNScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LNScheduleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
