/*
 * Exposes KeyModule.provide() to Dagger as a Factory<Boolean>, with get() and the static provide()
 * both delegating to it and create() returning one shared instance.
 */
package com.pridavik.mywayapp.route.routes;

import dagger.internal.Factory;

public final class PagingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PagingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PagingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the single instance lazily on first use of create(), relying on class
   * initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final PagingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PagingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
