/*
 * Builds ArcGisSuggestionVM instances for dependency injection from three repositories:
 * suggestion, reverse geocoding and address-candidate lookup. The factory keeps one provider per
 * repository. get asks each provider for a value in constructor order and forwards the values to
 * newInstance, which calls the constructor directly. create only wraps the providers, so no
 * repository is obtained until get runs.
 */
package com.pridavik.mywayapp.geocoding.ArcGis;

import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.ArcGisFindCandidatesRepo;
import com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode.ArcGisReverseRep;
import com.pridavik.mywayapp.geocoding.ArcGis.suggest.ArcGisSuggestionRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcGisSuggestionVM_Factory implements Factory<ArcGisSuggestionVM> {
  private final Provider<ArcGisSuggestionRepo> arcGisSuggestionRepoProvider;

  private final Provider<ArcGisReverseRep> arcGisReverseRepProvider;

  private final Provider<ArcGisFindCandidatesRepo> arcGisFindCandidatesRepoProvider;

  public ArcGisSuggestionVM_Factory(Provider<ArcGisSuggestionRepo> arcGisSuggestionRepoProvider,
      Provider<ArcGisReverseRep> arcGisReverseRepProvider,
      Provider<ArcGisFindCandidatesRepo> arcGisFindCandidatesRepoProvider) {
    this.arcGisSuggestionRepoProvider = arcGisSuggestionRepoProvider;
    this.arcGisReverseRepProvider = arcGisReverseRepProvider;
    this.arcGisFindCandidatesRepoProvider = arcGisFindCandidatesRepoProvider;
  }

  @Override
  public ArcGisSuggestionVM get() {
    // All three providers are asked again on every call, so whether view models share repository
    // instances depends on how those providers are scoped.
    return newInstance(arcGisSuggestionRepoProvider.get(), arcGisReverseRepProvider.get(), arcGisFindCandidatesRepoProvider.get());
  }

  public static ArcGisSuggestionVM_Factory create(
      Provider<ArcGisSuggestionRepo> arcGisSuggestionRepoProvider,
      Provider<ArcGisReverseRep> arcGisReverseRepProvider,
      Provider<ArcGisFindCandidatesRepo> arcGisFindCandidatesRepoProvider) {
    return new ArcGisSuggestionVM_Factory(arcGisSuggestionRepoProvider, arcGisReverseRepProvider, arcGisFindCandidatesRepoProvider);
  }

  /**
   * Builds the view model without providers when the caller already holds the repositories; the
   * argument order must match the constructor.
   */
  public static ArcGisSuggestionVM newInstance(ArcGisSuggestionRepo arcGisSuggestionRepo,
      ArcGisReverseRep arcGisReverseRep, ArcGisFindCandidatesRepo arcGisFindCandidatesRepo) {
    return new ArcGisSuggestionVM(arcGisSuggestionRepo, arcGisReverseRep, arcGisFindCandidatesRepo);
  }
}
