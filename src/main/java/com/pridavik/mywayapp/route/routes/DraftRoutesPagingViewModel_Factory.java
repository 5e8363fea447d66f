/*
 * Dagger factory that builds a DraftRoutesPagingViewModel from an IRouteRepository. get() takes
 * the repository from the stored provider when it is called and passes it to newInstance.
 * newInstance always calls the constructor, so each get() returns a new view model.
 */
package com.pridavik.mywayapp.route.routes;

import com.pridavik.mywayapp.route.IRouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftRoutesPagingViewModel_Factory implements Factory<DraftRoutesPagingViewModel> {
  /**
   * The provider is stored as it is and is only called from get().
   */
  private final Provider<IRouteRepository> repoProvider;

  public DraftRoutesPagingViewModel_Factory(Provider<IRouteRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DraftRoutesPagingViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static DraftRoutesPagingViewModel_Factory create(Provider<IRouteRepository> repoProvider) {
    return new DraftRoutesPagingViewModel_Factory(repoProvider);
  }

  public static DraftRoutesPagingViewModel newInstance(IRouteRepository repo) {
    return new DraftRoutesPagingViewModel(repo);
  }
}
