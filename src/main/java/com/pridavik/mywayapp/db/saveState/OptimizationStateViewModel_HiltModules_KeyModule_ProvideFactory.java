/*
 * Supplies KeyModule's boolean as a Dagger factory. create returns one shared instance from a
 * nested holder class, which the JVM initializes on first access, and get boxes whatever
 * KeyModule.provide returns.
 */
package com.pridavik.mywayapp.db.saveState;

import dagger.internal.Factory;

public final class OptimizationStateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OptimizationStateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OptimizationStateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OptimizationStateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OptimizationStateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
