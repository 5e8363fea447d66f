/*
 * Dagger factory for the boolean from AddressViewModel_HiltModules.KeyModule.provide(), boxed
 * again by each get(). create() returns one shared instance that is built lazily in the nested
 * holder class.
 */
package com.pridavik.mywayapp.route;

import dagger.internal.Factory;

public final class AddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddressViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
