/*
 * Supplies AddressRepository by passing a HereApi from hereApiProvider into AppModule.getAddress
 * on every get call. The static getAddress helper serves callers that hold a HereApi, and it
 * rejects a null result with an exception.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.geocoding.Here.HereApi;
import com.pridavik.mywayapp.search.address.repository.AddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetAddressFactory implements Factory<AddressRepository> {
  private final Provider<HereApi> hereApiProvider;

  public AppModule_GetAddressFactory(Provider<HereApi> hereApiProvider) {
    this.hereApiProvider = hereApiProvider;
  }

  @Override
  public AddressRepository get() {
    return getAddress(hereApiProvider.get());
  }

  public static AppModule_GetAddressFactory create(Provider<HereApi> hereApiProvider) {
    return new AppModule_GetAddressFactory(hereApiProvider);
  }

  public static AddressRepository getAddress(HereApi hereApi) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getAddress(hereApi));
  }
}
