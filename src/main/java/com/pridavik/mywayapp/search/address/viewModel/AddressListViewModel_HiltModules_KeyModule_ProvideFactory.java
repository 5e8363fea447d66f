/*
 * Dagger factory for KeyModule's constant boolean; get() boxes the result of provide(), which
 * defers to KeyModule.provide().
 */
package com.pridavik.mywayapp.search.address.viewModel;

import dagger.internal.Factory;

public final class AddressListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddressListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddressListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates one shared instance on first use of create(), since the factory holds
   * no state.
   */
  private static final class InstanceHolder {
    private static final AddressListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
