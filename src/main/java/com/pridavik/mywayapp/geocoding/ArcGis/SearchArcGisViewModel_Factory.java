/*
 * Builds SearchArcGisViewModel objects for Dagger from four providers: the suggestion,
 * reverse-geocode and find-candidates repositories and the address-search use case. create() only
 * wraps the providers and resolves nothing, so no dependency is fetched until get() runs. get()
 * resolves each provider once, in constructor order, and passes the results to newInstance, which
 * calls the view model constructor directly.
 */
package com.pridavik.mywayapp.geocoding.ArcGis;

import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.ArcGisFindCandidatesRepo;
import com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode.ArcGisReverseRep;
import com.pridavik.mywayapp.geocoding.ArcGis.suggest.ArcGisSuggestionRepo;
import com.pridavik.mywayapp.search.SearchArcGisAddressUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchArcGisViewModel_Factory implements Factory<SearchArcGisViewModel> {
  private final Provider<ArcGisSuggestionRepo> arcGisSuggestionRepoProvider;

  private final Provider<ArcGisReverseRep> arcGisReverseRepProvider;

  private final Provider<ArcGisFindCandidatesRepo> arcGisFindCandidatesRepoProvider;

  private final Provider<SearchArcGisAddressUseCase> searchArcGisAddressUseCaseProvider;

  /**
   * Keeps the providers unresolved. All four must be non-null by the time get() dereferences them.
   */
  public SearchArcGisViewModel_Factory(
      Provider<ArcGisSuggestionRepo> arcGisSuggestionRepoProvider,
      Provider<ArcGisReverseRep> arcGisReverseRepProvider,
      Provider<ArcGisFindCandidatesRepo> arcGisFindCandidatesRepoProvider,
      Provider<SearchArcGisAddressUseCase> searchArcGisAddressUseCaseProvider) {
    this.arcGisSuggestionRepoProvider = arcGisSuggestionRepoProvider;
    this.arcGisReverseRepProvider = arcGisReverseRepProvider;
    this.arcGisFindCandidatesRepoProvider = arcGisFindCandidatesRepoProvider;
    this.searchArcGisAddressUseCaseProvider = searchArcGisAddressUseCaseProvider;
  }

  @Override
  public SearchArcGisViewModel get() {
    // Every call resolves all four providers again and returns a new view model. The four
    // parameter types differ, so passing them in the wrong order would not compile.
    return newInstance(arcGisSuggestionRepoProvider.get(), arcGisReverseRepProvider.get(), arcGisFindCandidatesRepoProvider.get(), searchArcGisAddressUseCaseProvider.get());
  }

  public static SearchArcGisViewModel_Factory create(
      Provider<ArcGisSuggestionRepo> arcGisSuggestionRepoProvider,
      Provider<ArcGisReverseRep> arcGisReverseRepProvider,
      Provider<ArcGisFindCandidatesRepo> arcGisFindCandidatesRepoProvider,
      Provider<SearchArcGisAddressUseCase> searchArcGisAddressUseCaseProvider) {
    return new SearchArcGisViewModel_Factory(arcGisSuggestionRepoProvider, arcGisReverseRepProvider, arcGisFindCandidatesRepoProvider, searchArcGisAddressUseCaseProvider);
  }

  /**
   * Static and independent of any provider, so the view model can be built from four dependencies
   * that already exist.
   */
  public static SearchArcGisViewModel newInstance(ArcGisSuggestionRepo arcGisSuggestionRepo,
      ArcGisReverseRep arcGisReverseRep, ArcGisFindCandidatesRepo arcGisFindCandidatesRepo,
      SearchArcGisAddressUseCase searchArcGisAddressUseCase) {
    return new SearchArcGisViewModel(arcGisSuggestionRepo, arcGisReverseRep, arcGisFindCandidatesRepo, searchArcGisAddressUseCase);
  }
}
