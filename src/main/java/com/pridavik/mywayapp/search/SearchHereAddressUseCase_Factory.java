/*
 * Builds SearchHereAddressUseCase instances from two providers: an AddressRepository and a
 * SubscriptionInfoProvider. SubscriptionInfoProvider_Factory can supply the second provider, which
 * makes the subscription object a Context-based dependency of this use case. get resolves both
 * providers and forwards them to newInstance in constructor order.
 */
package com.pridavik.mywayapp.search;

import com.pridavik.mywayapp.search.address.repository.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHereAddressUseCase_Factory implements Factory<SearchHereAddressUseCase> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<SubscriptionInfoProvider> subscriptionInfoProvider;

  public SearchHereAddressUseCase_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<SubscriptionInfoProvider> subscriptionInfoProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.subscriptionInfoProvider = subscriptionInfoProvider;
  }

  @Override
  public SearchHereAddressUseCase get() {
    // Both providers are queried on each call, and the factory keeps no instance, so each get
    // constructs a new use case.
    return newInstance(addressRepositoryProvider.get(), subscriptionInfoProvider.get());
  }

  public static SearchHereAddressUseCase_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<SubscriptionInfoProvider> subscriptionInfoProvider) {
    return new SearchHereAddressUseCase_Factory(addressRepositoryProvider, subscriptionInfoProvider);
  }

  public static SearchHereAddressUseCase newInstance(AddressRepository addressRepository,
      SubscriptionInfoProvider subscriptionInfoProvider) {
    return new SearchHereAddressUseCase(addressRepository, subscriptionInfoProvider);
  }
}
