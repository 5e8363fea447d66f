package com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates;

import com.pridavik.mywayapp.geocoding.ArcGis.ArcGisApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ArcGisFindCandidatesRepoImp objects for Dagger. Each get() fetches an ArcGisApi from the
 * stored provider and passes it to newInstance, which calls the repository constructor.
 */
public final class ArcGisFindCandidatesRepoImp_Factory implements Factory<ArcGisFindCandidatesRepoImp> {
  private final Provider<ArcGisApi> arcGisApiProvider;

  public ArcGisFindCandidatesRepoImp_Factory(Provider<ArcGisApi> arcGisApiProvider) {
    this.arcGisApiProvider = arcGisApiProvider;
  }

  @Override
  public ArcGisFindCandidatesRepoImp get() {
    // No instance is cached here, so every call yields a separate repository.
    return newInstance(arcGisApiProvider.get());
  }

  public static ArcGisFindCandidatesRepoImp_Factory create(
      Provider<ArcGisApi> arcGisApiProvider) {
    return new ArcGisFindCandidatesRepoImp_Factory(arcGisApiProvider);
  }

  /**
   * Builds the repository directly from a given API object, without going through a provider.
   */
  public static ArcGisFindCandidatesRepoImp newInstance(ArcGisApi arcGisApi) {
    return new ArcGisFindCandidatesRepoImp(arcGisApi);
  }
}
