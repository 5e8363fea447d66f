package com.pridavik.mywayapp.db.saveState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A stateless factory, so a single shared instance serves every caller.
 */
public final class OptimizationStateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OptimizationStateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws immediately if provide() returns null, instead of passing a null key along.
    return Preconditions.checkNotNullFromProvides(OptimizationStateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OptimizationStateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OptimizationStateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
