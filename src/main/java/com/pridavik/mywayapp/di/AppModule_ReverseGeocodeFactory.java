/*
 * Builds an ArcGisReverseRep from an ArcGisApi: get() resolves the API provider and hands the
 * result to reverseGeocode, which delegates to AppModule.INSTANCE.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.geocoding.ArcGis.ArcGisApi;
import com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode.ArcGisReverseRep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ReverseGeocodeFactory implements Factory<ArcGisReverseRep> {
  private final Provider<ArcGisApi> arcGisApiProvider;

  public AppModule_ReverseGeocodeFactory(Provider<ArcGisApi> arcGisApiProvider) {
    this.arcGisApiProvider = arcGisApiProvider;
  }

  @Override
  public ArcGisReverseRep get() {
    return reverseGeocode(arcGisApiProvider.get());
  }

  public static AppModule_ReverseGeocodeFactory create(Provider<ArcGisApi> arcGisApiProvider) {
    return new AppModule_ReverseGeocodeFactory(arcGisApiProvider);
  }

  public static ArcGisReverseRep reverseGeocode(ArcGisApi arcGisApi) {
    // A null from the module method throws here instead of being returned. The method is static,
    // so code that already holds an ArcGisApi can use it without a factory instance.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.reverseGeocode(arcGisApi));
  }
}
