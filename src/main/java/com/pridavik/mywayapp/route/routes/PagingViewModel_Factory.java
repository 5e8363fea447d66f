/*
 * Supplies PagingViewModel instances to Dagger: get() fetches a RouteRepoRoom from the stored
 * provider and hands it to newInstance, which calls the constructor; create() wraps a provider so
 * the graph can build this factory.
 */
package com.pridavik.mywayapp.route.routes;

import com.pridavik.mywayapp.route.repository.RouteRepoRoom;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagingViewModel_Factory implements Factory<PagingViewModel> {
  private final Provider<RouteRepoRoom> repositoryProvider;

  public PagingViewModel_Factory(Provider<RouteRepoRoom> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PagingViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PagingViewModel_Factory create(Provider<RouteRepoRoom> repositoryProvider) {
    return new PagingViewModel_Factory(repositoryProvider);
  }

  public static PagingViewModel newInstance(RouteRepoRoom repository) {
    return new PagingViewModel(repository);
  }
}
