/*
 * Dagger factory for StopDetailsViewModel, which needs the Application, a preferences repository,
 * a date formatter, a route repository and a saved-place repository. The constructor only stores
 * the five providers. get() resolves each provider when it is called and hands the values to
 * newInstance, which runs the view-model constructor. Each get() therefore returns a new view
 * model built from whatever the providers return at that moment.
 */
package com.pridavik.mywayapp.route.stopDetails;

import android.app.Application;

import com.pridavik.mywayapp.preferences.IPreferencesRepository;
import com.pridavik.mywayapp.route.IRouteRepository;
import com.pridavik.mywayapp.savedPlace.ISavedPlaceRepository;
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopDetailsViewModel_Factory implements Factory<StopDetailsViewModel> {
  /**
   * The providers are kept unresolved, so nothing is obtained from any of them until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<IPreferencesRepository> preferencesRepositoryProvider;

  private final Provider<DefaultDatesFormatter> formatterProvider;

  private final Provider<IRouteRepository> routeRepositoryProvider;

  private final Provider<ISavedPlaceRepository> savedPlaceRepositoryProvider;

  public StopDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<IPreferencesRepository> preferencesRepositoryProvider,
      Provider<DefaultDatesFormatter> formatterProvider,
      Provider<IRouteRepository> routeRepositoryProvider,
      Provider<ISavedPlaceRepository> savedPlaceRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.formatterProvider = formatterProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.savedPlaceRepositoryProvider = savedPlaceRepositoryProvider;
  }

  @Override
  public StopDetailsViewModel get() {
    // The arguments follow newInstance's parameter order: application, preferences, formatter,
    // route repository, then saved-place repository.
    return newInstance(applicationProvider.get(), preferencesRepositoryProvider.get(), formatterProvider.get(), routeRepositoryProvider.get(), savedPlaceRepositoryProvider.get());
  }

  /**
   * Does the same as the public constructor, taking the same five providers in the same order.
   */
  public static StopDetailsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<IPreferencesRepository> preferencesRepositoryProvider,
      Provider<DefaultDatesFormatter> formatterProvider,
      Provider<IRouteRepository> routeRepositoryProvider,
      Provider<ISavedPlaceRepository> savedPlaceRepositoryProvider) {
    return new StopDetailsViewModel_Factory(applicationProvider, preferencesRepositoryProvider, formatterProvider, routeRepositoryProvider, savedPlaceRepositoryProvider);
  }

  /**
   * Builds the view model from instances that are already resolved. get() delegates here, so the
   * constructor call is made in only this one place.
   */
  public static StopDetailsViewModel newInstance(Application application,
      IPreferencesRepository preferencesRepository, DefaultDatesFormatter formatter,
      IRouteRepository routeRepository, ISavedPlaceRepository savedPlaceRepository) {
    return new StopDetailsViewModel(application, preferencesRepository, formatter, routeRepository, savedPlaceRepository);
  }
}
