/*
 * Dagger factory for AddressViewModel. The constructor keeps a Provider for the repository, and
 * each get() takes a repository from it and passes it to newInstance, which calls the view model's
 * constructor. create() builds a new factory on every call.
 */
package com.pridavik.mywayapp.route;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  private final Provider<IAddressRepository> addressRepositoryProvider;

  public AddressViewModel_Factory(Provider<IAddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public AddressViewModel get() {
    return newInstance(addressRepositoryProvider.get());
  }

  public static AddressViewModel_Factory create(
      Provider<IAddressRepository> addressRepositoryProvider) {
    return new AddressViewModel_Factory(addressRepositoryProvider);
  }

  public static AddressViewModel newInstance(IAddressRepository addressRepository) {
    return new AddressViewModel(addressRepository);
  }
}
