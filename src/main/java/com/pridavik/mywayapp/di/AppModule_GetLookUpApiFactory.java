/*
 * Supplies AddressLookUpRepo by giving AppModule.getLookUpApi a HereLookUpApi taken from
 * lookUpApiProvider on each get call. That HereLookUpApi is the type the GetLookUp factory
 * produces, and the static helper rejects a null result.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.geocoding.Here.AddressLookUpRepo;
import com.pridavik.mywayapp.geocoding.Here.HereLookUpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetLookUpApiFactory implements Factory<AddressLookUpRepo> {
  private final Provider<HereLookUpApi> lookUpApiProvider;

  public AppModule_GetLookUpApiFactory(Provider<HereLookUpApi> lookUpApiProvider) {
    this.lookUpApiProvider = lookUpApiProvider;
  }

  @Override
  public AddressLookUpRepo get() {
    return getLookUpApi(lookUpApiProvider.get());
  }

  public static AppModule_GetLookUpApiFactory create(Provider<HereLookUpApi> lookUpApiProvider) {
    return new AppModule_GetLookUpApiFactory(lookUpApiProvider);
  }

  public static AddressLookUpRepo getLookUpApi(HereLookUpApi lookUpApi) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getLookUpApi(lookUpApi));
  }
}
