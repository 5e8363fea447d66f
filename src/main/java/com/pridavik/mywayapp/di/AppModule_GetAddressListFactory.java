/*
 * Supplies AddressListRepository from a HereApi that the provider resolves on each get call. The
 * API is passed to AppModule.getAddressList through the static helper, which throws if the module
 * returns null, and create wraps a provider in a new factory.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.geocoding.Here.HereApi;
import com.pridavik.mywayapp.search.address.repository.AddressListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetAddressListFactory implements Factory<AddressListRepository> {
  private final Provider<HereApi> hereApiProvider;

  public AppModule_GetAddressListFactory(Provider<HereApi> hereApiProvider) {
    this.hereApiProvider = hereApiProvider;
  }

  @Override
  public AddressListRepository get() {
    return getAddressList(hereApiProvider.get());
  }

  public static AppModule_GetAddressListFactory create(Provider<HereApi> hereApiProvider) {
    return new AppModule_GetAddressListFactory(hereApiProvider);
  }

  public static AddressListRepository getAddressList(HereApi hereApi) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getAddressList(hereApi));
  }
}
