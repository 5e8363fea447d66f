package com.pridavik.mywayapp.search.address.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddressListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, so null never enters the key set.
    return Preconditions.checkNotNullFromProvides(AddressListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * One shared factory, created the first time create() reaches this holder.
   */
  private static final class InstanceHolder {
    private static final AddressListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
