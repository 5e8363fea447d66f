package com.pridavik.mywayapp.route.stopDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so create() always returns the one holder instance.
 */
public final class StopDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StopDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() throws here instead of entering the set.
    return Preconditions.checkNotNullFromProvides(StopDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StopDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StopDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
