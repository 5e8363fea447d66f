/*
 * Supplies ArcGisReverseRepImp objects to Dagger. get() pulls an ArcGisApi from the held provider
 * and hands it to newInstance, which calls the constructor.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode;

import com.pridavik.mywayapp.geocoding.ArcGis.ArcGisApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcGisReverseRepImp_Factory implements Factory<ArcGisReverseRepImp> {
  private final Provider<ArcGisApi> arcGisApiProvider;

  public ArcGisReverseRepImp_Factory(Provider<ArcGisApi> arcGisApiProvider) {
    this.arcGisApiProvider = arcGisApiProvider;
  }

  @Override
  public ArcGisReverseRepImp get() {
    // Nothing is cached here, so each call produces a separate repository. Sharing of the API
    // object depends on the provider's scope.
    return newInstance(arcGisApiProvider.get());
  }

  public static ArcGisReverseRepImp_Factory create(Provider<ArcGisApi> arcGisApiProvider) {
    return new ArcGisReverseRepImp_Factory(arcGisApiProvider);
  }

  public static ArcGisReverseRepImp newInstance(ArcGisApi arcGisApi) {
    return new ArcGisReverseRepImp(arcGisApi);
  }
}
