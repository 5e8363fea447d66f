/*
 * Builds AddressRegeocodeRepoImp objects for Dagger. get() takes a ServiceApiLocation from the
 * held provider and passes it to newInstance, which calls the constructor.
 */
package com.pridavik.mywayapp.geocoding.Here;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRegeocodeRepoImp_Factory implements Factory<AddressRegeocodeRepoImp> {
  private final Provider<ServiceApiLocation> serviceApiLocationProvider;

  public AddressRegeocodeRepoImp_Factory(Provider<ServiceApiLocation> serviceApiLocationProvider) {
    this.serviceApiLocationProvider = serviceApiLocationProvider;
  }

  @Override
  public AddressRegeocodeRepoImp get() {
    // Nothing is cached here, so each call builds another repository around whatever the provider
    // returns.
    return newInstance(serviceApiLocationProvider.get());
  }

  public static AddressRegeocodeRepoImp_Factory create(
      Provider<ServiceApiLocation> serviceApiLocationProvider) {
    return new AddressRegeocodeRepoImp_Factory(serviceApiLocationProvider);
  }

  /**
   * Builds the repository directly from a location service object, without any provider.
   */
  public static AddressRegeocodeRepoImp newInstance(ServiceApiLocation serviceApiLocation) {
    return new AddressRegeocodeRepoImp(serviceApiLocation);
  }
}
