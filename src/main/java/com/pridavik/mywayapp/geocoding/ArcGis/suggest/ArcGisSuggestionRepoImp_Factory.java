/*
 * Builds ArcGisSuggestionRepoImp objects for Dagger. get() obtains an ArcGisApi from the stored
 * provider and passes it through newInstance to the repository constructor.
 */
package com.pridavik.mywayapp.geocoding.ArcGis.suggest;

import com.pridavik.mywayapp.geocoding.ArcGis.ArcGisApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcGisSuggestionRepoImp_Factory implements Factory<ArcGisSuggestionRepoImp> {
  private final Provider<ArcGisApi> arcGisApiProvider;

  public ArcGisSuggestionRepoImp_Factory(Provider<ArcGisApi> arcGisApiProvider) {
    this.arcGisApiProvider = arcGisApiProvider;
  }

  @Override
  public ArcGisSuggestionRepoImp get() {
    // A new repository is returned on each call. Whether all of them share one API object is
    // decided by the provider.
    return newInstance(arcGisApiProvider.get());
  }

  public static ArcGisSuggestionRepoImp_Factory create(Provider<ArcGisApi> arcGisApiProvider) {
    return new ArcGisSuggestionRepoImp_Factory(arcGisApiProvider);
  }

  public static ArcGisSuggestionRepoImp newInstance(ArcGisApi arcGisApi) {
    return new ArcGisSuggestionRepoImp(arcGisApi);
  }
}
