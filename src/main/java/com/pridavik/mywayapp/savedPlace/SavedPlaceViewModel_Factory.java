/*
 * Creates SavedPlaceViewModel instances from three providers: an application Context, a
 * saved-place repository and a route repository. The constructor and create only store the
 * providers, and nothing is resolved until get runs. get then asks each provider for one value and
 * forwards the results to newInstance.
 */
package com.pridavik.mywayapp.savedPlace;

import android.content.Context;

import com.pridavik.mywayapp.route.IRouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedPlaceViewModel_Factory implements Factory<SavedPlaceViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<ISavedPlaceRepository> savedPlaceRepositoryProvider;

  private final Provider<IRouteRepository> routeRepositoryProvider;

  public SavedPlaceViewModel_Factory(Provider<Context> appContextProvider,
      Provider<ISavedPlaceRepository> savedPlaceRepositoryProvider,
      Provider<IRouteRepository> routeRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.savedPlaceRepositoryProvider = savedPlaceRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public SavedPlaceViewModel get() {
    // Values are fetched left to right in the same order as the SavedPlaceViewModel constructor
    // parameters. Nothing is cached, so each call yields a new view model.
    return newInstance(appContextProvider.get(), savedPlaceRepositoryProvider.get(), routeRepositoryProvider.get());
  }

  public static SavedPlaceViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<ISavedPlaceRepository> savedPlaceRepositoryProvider,
      Provider<IRouteRepository> routeRepositoryProvider) {
    return new SavedPlaceViewModel_Factory(appContextProvider, savedPlaceRepositoryProvider, routeRepositoryProvider);
  }

  /**
   * Static so a caller that already holds all three dependencies can build the view model without
   * any Provider.
   */
  public static SavedPlaceViewModel newInstance(Context appContext,
      ISavedPlaceRepository savedPlaceRepository, IRouteRepository routeRepository) {
    return new SavedPlaceViewModel(appContext, savedPlaceRepository, routeRepository);
  }
}
