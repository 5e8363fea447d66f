/*
 * Builds SearchArcGisAddressUseCase instances from a provider of ArcGisSuggestionRepo. The
 * constructor and create only keep the provider. get resolves the repository and passes it to
 * newInstance, which calls the use-case constructor.
 */
package com.pridavik.mywayapp.search;

import com.pridavik.mywayapp.geocoding.ArcGis.suggest.ArcGisSuggestionRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchArcGisAddressUseCase_Factory implements Factory<SearchArcGisAddressUseCase> {
  private final Provider<ArcGisSuggestionRepo> arcGisSuggestionRepoProvider;

  public SearchArcGisAddressUseCase_Factory(
      Provider<ArcGisSuggestionRepo> arcGisSuggestionRepoProvider) {
    this.arcGisSuggestionRepoProvider = arcGisSuggestionRepoProvider;
  }

  @Override
  public SearchArcGisAddressUseCase get() {
    // The repository is fetched on each call and no use case is cached, so each get returns a
    // fresh object.
    return newInstance(arcGisSuggestionRepoProvider.get());
  }

  public static SearchArcGisAddressUseCase_Factory create(
      Provider<ArcGisSuggestionRepo> arcGisSuggestionRepoProvider) {
    return new SearchArcGisAddressUseCase_Factory(arcGisSuggestionRepoProvider);
  }

  public static SearchArcGisAddressUseCase newInstance(
      ArcGisSuggestionRepo arcGisSuggestionRepo) {
    return new SearchArcGisAddressUseCase(arcGisSuggestionRepo);
  }
}
