/*
 * Dagger factory for the KeyModule entry of StopDetailsViewModel. get() and the static provide()
 * both return KeyModule.provide(), which is always true.
 */
package com.pridavik.mywayapp.route.stopDetails;

import dagger.internal.Factory;

public final class StopDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StopDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StopDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds INSTANCE lazily on the first create() call.
   */
  private static final class InstanceHolder {
    private static final StopDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StopDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
