/*
 * Supplies GeocodingViewModel objects to Dagger. get() takes an AddressRegeocodeRepo from the
 * stored provider and passes it to newInstance, which calls the view model constructor.
 */
package com.pridavik.mywayapp.geocoding.Here;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeocodingViewModel_Factory implements Factory<GeocodingViewModel> {
  /**
   * The view model depends on the interface type, so Dagger needs a binding for
   * AddressRegeocodeRepo elsewhere in its graph.
   */
  private final Provider<AddressRegeocodeRepo> repositoryProvider;

  public GeocodingViewModel_Factory(Provider<AddressRegeocodeRepo> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GeocodingViewModel get() {
    // Each call builds a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static GeocodingViewModel_Factory create(
      Provider<AddressRegeocodeRepo> repositoryProvider) {
    return new GeocodingViewModel_Factory(repositoryProvider);
  }

  public static GeocodingViewModel newInstance(AddressRegeocodeRepo repository) {
    return new GeocodingViewModel(repository);
  }
}
