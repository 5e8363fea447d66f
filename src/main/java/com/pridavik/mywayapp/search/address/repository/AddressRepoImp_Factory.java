/*
 * Creates AddressRepoImp objects for Dagger; get() resolves a HereApi through the stored provider,
 * then newInstance wraps it in a new repository.
 */
package com.pridavik.mywayapp.search.address.repository;

import com.pridavik.mywayapp.geocoding.Here.HereApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepoImp_Factory implements Factory<AddressRepoImp> {
  private final Provider<HereApi> hereApiProvider;

  public AddressRepoImp_Factory(Provider<HereApi> hereApiProvider) {
    this.hereApiProvider = hereApiProvider;
  }

  @Override
  public AddressRepoImp get() {
    return newInstance(hereApiProvider.get());
  }

  /**
   * This static entry point only stores the provider; no HereApi is resolved until get() runs.
   */
  public static AddressRepoImp_Factory create(Provider<HereApi> hereApiProvider) {
    return new AddressRepoImp_Factory(hereApiProvider);
  }

  public static AddressRepoImp newInstance(HereApi hereApi) {
    return new AddressRepoImp(hereApi);
  }
}
