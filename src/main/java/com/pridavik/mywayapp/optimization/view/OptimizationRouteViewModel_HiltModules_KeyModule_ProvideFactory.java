/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean and shares one lazily created instance.
 */
package com.pridavik.mywayapp.optimization.view;

import dagger.internal.Factory;

public final class OptimizationRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by provide().
    return provide();
  }

  public static OptimizationRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first use, so the JVM creates the single instance once
    // and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OptimizationRouteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OptimizationRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OptimizationRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
