/*
 * Supplies AddressListRepoImp instances to Dagger by fetching a HereApi from the held provider and
 * passing it to the constructor through newInstance.
 */
package com.pridavik.mywayapp.search.address.repository;

import com.pridavik.mywayapp.geocoding.Here.HereApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressListRepoImp_Factory implements Factory<AddressListRepoImp> {
  private final Provider<HereApi> hereApiProvider;

  public AddressListRepoImp_Factory(Provider<HereApi> hereApiProvider) {
    this.hereApiProvider = hereApiProvider;
  }

  @Override
  public AddressListRepoImp get() {
    // Nothing is cached here: each call reads the provider again and builds a new
    // AddressListRepoImp.
    return newInstance(hereApiProvider.get());
  }

  public static AddressListRepoImp_Factory create(Provider<HereApi> hereApiProvider) {
    return new AddressListRepoImp_Factory(hereApiProvider);
  }

  public static AddressListRepoImp newInstance(HereApi hereApi) {
    return new AddressListRepoImp(hereApi);
  }
}
