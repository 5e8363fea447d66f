/*
 * Supplies AddressRegeocodeRepo by passing a ServiceApiLocation from its provider into
 * AppModule.getAddressRegeocode whenever get is called. The static getAddressRegeocode helper
 * builds the same repo for a caller that already holds the location service, and create only wraps
 * the provider.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.geocoding.Here.AddressRegeocodeRepo;
import com.pridavik.mywayapp.geocoding.Here.ServiceApiLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetAddressRegeocodeFactory implements Factory<AddressRegeocodeRepo> {
  private final Provider<ServiceApiLocation> serviceApiLocationProvider;

  public AppModule_GetAddressRegeocodeFactory(
      Provider<ServiceApiLocation> serviceApiLocationProvider) {
    this.serviceApiLocationProvider = serviceApiLocationProvider;
  }

  @Override
  public AddressRegeocodeRepo get() {
    return getAddressRegeocode(serviceApiLocationProvider.get());
  }

  public static AppModule_GetAddressRegeocodeFactory create(
      Provider<ServiceApiLocation> serviceApiLocationProvider) {
    return new AppModule_GetAddressRegeocodeFactory(serviceApiLocationProvider);
  }

  public static AddressRegeocodeRepo getAddressRegeocode(ServiceApiLocation serviceApiLocation) {
    // A null from the module becomes a NullPointerException here, so callers of get always receive
    // a non-null repo.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getAddressRegeocode(serviceApiLocation));
  }
}
