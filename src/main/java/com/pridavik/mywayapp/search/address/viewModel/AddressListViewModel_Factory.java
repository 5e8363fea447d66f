/*
 * Builds AddressListViewModel instances for Dagger: get() pulls an AddressListRepository from the
 * held provider and passes it to the view model constructor through newInstance.
 */
package com.pridavik.mywayapp.search.address.viewModel;

import com.pridavik.mywayapp.search.address.repository.AddressListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressListViewModel_Factory implements Factory<AddressListViewModel> {
  private final Provider<AddressListRepository> repositoryListProvider;

  public AddressListViewModel_Factory(Provider<AddressListRepository> repositoryListProvider) {
    this.repositoryListProvider = repositoryListProvider;
  }

  @Override
  public AddressListViewModel get() {
    // The repository is resolved anew on each call, and each call returns a separate view model.
    return newInstance(repositoryListProvider.get());
  }

  public static AddressListViewModel_Factory create(Provider<AddressListRepository> repositoryListProvider) {
    return new AddressListViewModel_Factory(repositoryListProvider);
  }

  /**
   * This static path takes an already resolved repository, so callers that hold one need no
   * provider.
   */
  public static AddressListViewModel newInstance(AddressListRepository repositoryList) {
    return new AddressListViewModel(repositoryList);
  }
}
