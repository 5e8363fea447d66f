/*
 * Dagger factory for KeyModule's boolean entry, where get and provide both delegate to
 * KeyModule.provide.
 */
package com.pridavik.mywayapp.auth.registration;

import dagger.internal.Factory;

public final class RegViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder gives one lazily created shared instance, built on the first create call
   * under Java's class initialization rules.
   */
  private static final class InstanceHolder {
    private static final RegViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
