/*
 * Dagger factory for the KeyModule entry of CompletedRoutesPagingViewModel. get() and the static
 * provide() both return KeyModule.provide(), which is always true.
 */
package com.pridavik.mywayapp.route.routes;

import dagger.internal.Factory;

public final class CompletedRoutesPagingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompletedRoutesPagingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompletedRoutesPagingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom builds INSTANCE on the first create() call and returns it on every later
   * call.
   */
  private static final class InstanceHolder {
    private static final CompletedRoutesPagingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompletedRoutesPagingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
