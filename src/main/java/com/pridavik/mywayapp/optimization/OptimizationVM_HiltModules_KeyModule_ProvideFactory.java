/*
 * Supplies OptimizationVM's key-set entry as a Factory. get and provide both defer to
 * KeyModule.provide. create returns one shared instance held in a nested holder class, which is
 * initialized on first access.
 */
package com.pridavik.mywayapp.optimization;

import dagger.internal.Factory;

public final class OptimizationVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OptimizationVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OptimizationVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OptimizationVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new OptimizationVM_HiltModules_KeyModule_ProvideFactory();
  }
}
