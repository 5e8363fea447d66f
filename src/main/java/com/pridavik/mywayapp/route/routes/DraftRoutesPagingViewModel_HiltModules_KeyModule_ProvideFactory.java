/*
 * Dagger factory for the KeyModule entry of DraftRoutesPagingViewModel. get() and the static
 * provide() both return KeyModule.provide(), which is always true.
 */
package com.pridavik.mywayapp.route.routes;

import dagger.internal.Factory;

public final class DraftRoutesPagingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DraftRoutesPagingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DraftRoutesPagingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on the first create() call, and every later call returns that same object.
   */
  private static final class InstanceHolder {
    private static final DraftRoutesPagingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DraftRoutesPagingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
