/*
 * Dagger factory that builds a CompletedRoutesPagingViewModel from an IRouteRepository. get()
 * takes the repository from the stored provider and passes it to newInstance. newInstance always
 * calls the constructor, so each get() returns a new view model.
 */
package com.pridavik.mywayapp.route.routes;

import com.pridavik.mywayapp.route.IRouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompletedRoutesPagingViewModel_Factory implements Factory<CompletedRoutesPagingViewModel> {
  /**
   * This provider is not called until get() runs, and it is asked again on every call.
   */
  private final Provider<IRouteRepository> repoProvider;

  public CompletedRoutesPagingViewModel_Factory(Provider<IRouteRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CompletedRoutesPagingViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static CompletedRoutesPagingViewModel_Factory create(
      Provider<IRouteRepository> repoProvider) {
    return new CompletedRoutesPagingViewModel_Factory(repoProvider);
  }

  public static CompletedRoutesPagingViewModel newInstance(IRouteRepository repo) {
    return new CompletedRoutesPagingViewModel(repo);
  }
}
