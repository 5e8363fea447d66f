/*
 * Exposes KeyModule.provide() as a Factory of Boolean, backed by one shared instance.
 */
package com.pridavik.mywayapp.route;

import dagger.internal.Factory;

public final class MapStyleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MapStyleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom defers creation until first use and relies on class initialization for
    // thread safety.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MapStyleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MapStyleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapStyleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
