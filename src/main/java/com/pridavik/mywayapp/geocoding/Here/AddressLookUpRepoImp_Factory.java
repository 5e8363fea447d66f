/*
 * Supplies AddressLookUpRepoImp objects to Dagger. get() takes a HereLookUpApi from the stored
 * provider and hands it to newInstance, which calls the repository constructor.
 */
package com.pridavik.mywayapp.geocoding.Here;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressLookUpRepoImp_Factory implements Factory<AddressLookUpRepoImp> {
  private final Provider<HereLookUpApi> lookUpApiProvider;

  public AddressLookUpRepoImp_Factory(Provider<HereLookUpApi> lookUpApiProvider) {
    this.lookUpApiProvider = lookUpApiProvider;
  }

  @Override
  public AddressLookUpRepoImp get() {
    // The provider is queried on every call, so each call returns a new repository.
    return newInstance(lookUpApiProvider.get());
  }

  public static AddressLookUpRepoImp_Factory create(Provider<HereLookUpApi> lookUpApiProvider) {
    return new AddressLookUpRepoImp_Factory(lookUpApiProvider);
  }

  public static AddressLookUpRepoImp newInstance(HereLookUpApi lookUpApi) {
    return new AddressLookUpRepoImp(lookUpApi);
  }
}
