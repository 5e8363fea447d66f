/*
 * Dagger factory that supplies the constant boolean returned by
 * RouteViewModel_HiltModules.KeyModule.provide(); get() and the static provide() both return that
 * value.
 */
package com.pridavik.mywayapp.route;

import dagger.internal.Factory;

public final class RouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RouteViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds INSTANCE on first use, and every create() call returns that single
   * instance.
   */
  private static final class InstanceHolder {
    private static final RouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
