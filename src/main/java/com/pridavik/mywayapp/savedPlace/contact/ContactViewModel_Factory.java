/*
 * Creates ContactViewModel instances from four providers: an application Context, an ArcGIS
 * address-candidate repository, a saved-place repository and an address repository. The
 * constructor and create only store the providers, and nothing is resolved until get runs. get
 * fetches one value from each provider and passes them to newInstance. newInstance can also be
 * called directly with ready dependencies.
 */
package com.pridavik.mywayapp.savedPlace.contact;

import android.content.Context;

import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.ArcGisFindCandidatesRepo;
import com.pridavik.mywayapp.savedPlace.ISavedPlaceRepository;
import com.pridavik.mywayapp.search.address.repository.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<ArcGisFindCandidatesRepo> arcGisFindCandidatesRepoProvider;

  private final Provider<ISavedPlaceRepository> savedPlaceRepositoryProvider;

  private final Provider<AddressRepository> repositoryProvider;

  public ContactViewModel_Factory(Provider<Context> appContextProvider,
      Provider<ArcGisFindCandidatesRepo> arcGisFindCandidatesRepoProvider,
      Provider<ISavedPlaceRepository> savedPlaceRepositoryProvider,
      Provider<AddressRepository> repositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.arcGisFindCandidatesRepoProvider = arcGisFindCandidatesRepoProvider;
    this.savedPlaceRepositoryProvider = savedPlaceRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContactViewModel get() {
    // Every provider is queried again on each call, in the order of the ContactViewModel
    // constructor parameters. If that constructor changes its parameter order, this call and
    // newInstance must follow.
    return newInstance(appContextProvider.get(), arcGisFindCandidatesRepoProvider.get(), savedPlaceRepositoryProvider.get(), repositoryProvider.get());
  }

  public static ContactViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<ArcGisFindCandidatesRepo> arcGisFindCandidatesRepoProvider,
      Provider<ISavedPlaceRepository> savedPlaceRepositoryProvider,
      Provider<AddressRepository> repositoryProvider) {
    return new ContactViewModel_Factory(appContextProvider, arcGisFindCandidatesRepoProvider, savedPlaceRepositoryProvider, repositoryProvider);
  }

  /**
   * Static so callers holding all four dependencies can build a view model without any Provider.
   */
  public static ContactViewModel newInstance(Context appContext,
      ArcGisFindCandidatesRepo arcGisFindCandidatesRepo,
      ISavedPlaceRepository savedPlaceRepository, AddressRepository repository) {
    return new ContactViewModel(appContext, arcGisFindCandidatesRepo, savedPlaceRepository, repository);
  }
}
