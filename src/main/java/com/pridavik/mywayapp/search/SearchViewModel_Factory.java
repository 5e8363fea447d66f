/*
 * Builds SearchViewModel instances from eight providers: the Application, three address
 * repositories, an ArcGIS candidate repository, both search use cases and the route repository.
 * The constructor and create only store the providers. get resolves each one in constructor order
 * and passes the values to newInstance. The two use cases can come from
 * SearchHereAddressUseCase_Factory and SearchArcGisAddressUseCase_Factory, so resolving them can
 * in turn pull an address repository, a subscription provider and a suggestion repository.
 */
package com.pridavik.mywayapp.search;

import android.app.Application;

import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.ArcGisFindCandidatesRepo;
import com.pridavik.mywayapp.geocoding.Here.AddressLookUpRepo;
import com.pridavik.mywayapp.route.IRouteRepository;
import com.pridavik.mywayapp.search.address.repository.AddressListRepository;
import com.pridavik.mywayapp.search.address.repository.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Supplies the Application object given first to the SearchViewModel constructor.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AddressRepository> repositoryProvider;

  private final Provider<AddressLookUpRepo> lookUpRepositoryProvider;

  private final Provider<AddressListRepository> repositoryListProvider;

  private final Provider<ArcGisFindCandidatesRepo> arcGisFindCandidatesRepoProvider;

  /**
   * The Here search use case, itself built from an AddressRepository and a
   * SubscriptionInfoProvider.
   */
  private final Provider<SearchHereAddressUseCase> searchHereAddressUseCaseProvider;

  /**
   * The ArcGIS search use case, itself built from an ArcGisSuggestionRepo.
   */
  private final Provider<SearchArcGisAddressUseCase> searchArcGisAddressUseCaseProvider;

  private final Provider<IRouteRepository> routeRepositoryProvider;

  /**
   * Stores the eight providers without calling any of them, so building the factory triggers no
   * dependency creation.
   */
  public SearchViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AddressRepository> repositoryProvider,
      Provider<AddressLookUpRepo> lookUpRepositoryProvider,
      Provider<AddressListRepository> repositoryListProvider,
      Provider<ArcGisFindCandidatesRepo> arcGisFindCandidatesRepoProvider,
      Provider<SearchHereAddressUseCase> searchHereAddressUseCaseProvider,
      Provider<SearchArcGisAddressUseCase> searchArcGisAddressUseCaseProvider,
      Provider<IRouteRepository> routeRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.lookUpRepositoryProvider = lookUpRepositoryProvider;
    this.repositoryListProvider = repositoryListProvider;
    this.arcGisFindCandidatesRepoProvider = arcGisFindCandidatesRepoProvider;
    this.searchHereAddressUseCaseProvider = searchHereAddressUseCaseProvider;
    this.searchArcGisAddressUseCaseProvider = searchArcGisAddressUseCaseProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // Each provider is asked once per call, left to right, in the exact order of the
    // SearchViewModel constructor parameters. Nothing is cached, so each get returns a new view
    // model. Adding or reordering a constructor parameter means changing this call, the fields,
    // the constructor, create and newInstance together.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), lookUpRepositoryProvider.get(), repositoryListProvider.get(), arcGisFindCandidatesRepoProvider.get(), searchHereAddressUseCaseProvider.get(), searchArcGisAddressUseCaseProvider.get(), routeRepositoryProvider.get());
  }

  /**
   * Static entry point used to wire the factory. It has the same eight providers, in the same
   * order, as the constructor.
   */
  public static SearchViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AddressRepository> repositoryProvider,
      Provider<AddressLookUpRepo> lookUpRepositoryProvider,
      Provider<AddressListRepository> repositoryListProvider,
      Provider<ArcGisFindCandidatesRepo> arcGisFindCandidatesRepoProvider,
      Provider<SearchHereAddressUseCase> searchHereAddressUseCaseProvider,
      Provider<SearchArcGisAddressUseCase> searchArcGisAddressUseCaseProvider,
      Provider<IRouteRepository> routeRepositoryProvider) {
    return new SearchViewModel_Factory(applicationProvider, repositoryProvider, lookUpRepositoryProvider, repositoryListProvider, arcGisFindCandidatesRepoProvider, searchHereAddressUseCaseProvider, searchArcGisAddressUseCaseProvider, routeRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all eight dependencies build the view model without any
   * Provider. It calls the constructor directly with arguments in the same order.
   */
  public static SearchViewModel newInstance(Application application, AddressRepository repository,
      AddressLookUpRepo lookUpRepository, AddressListRepository repositoryList,
      ArcGisFindCandidatesRepo arcGisFindCandidatesRepo,
      SearchHereAddressUseCase searchHereAddressUseCase,
      SearchArcGisAddressUseCase searchArcGisAddressUseCase, IRouteRepository routeRepository) {
    return new SearchViewModel(application, repository, lookUpRepository, repositoryList, arcGisFindCandidatesRepo, searchHereAddressUseCase, searchArcGisAddressUseCase, routeRepository);
  }
}
