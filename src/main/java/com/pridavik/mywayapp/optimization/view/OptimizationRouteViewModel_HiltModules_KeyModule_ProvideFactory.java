package com.pridavik.mywayapp.optimization.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OptimizationRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Stateless, so one shared instance, created lazily on first call through the holder class,
   * serves every caller.
   */
  public static OptimizationRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(OptimizationRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OptimizationRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OptimizationRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
