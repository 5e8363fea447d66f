/*
 * Creates RouteRepository objects from three providers: user preferences, the route data access
 * object and a StringProvider. The constructor and create() store the providers. get() resolves
 * all three in order and passes them to newInstance, which calls the repository constructor.
 */
package com.pridavik.mywayapp.route;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteRepository_Factory implements Factory<RouteRepository> {
  private final Provider<IUserPreferences> preferencesProvider;

  private final Provider<IRouteDataAccessObject> daoProvider;

  /**
   * Despite its name, this field holds a Provider of StringProvider, not the StringProvider
   * itself; get() resolves it.
   */
  private final Provider<StringProvider> stringProvider;

  public RouteRepository_Factory(Provider<IUserPreferences> preferencesProvider,
      Provider<IRouteDataAccessObject> daoProvider, Provider<StringProvider> stringProvider) {
    this.preferencesProvider = preferencesProvider;
    this.daoProvider = daoProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public RouteRepository get() {
    // The arguments follow the constructor order of preferences, DAO, then string provider; each
    // call builds a new repository.
    return newInstance(preferencesProvider.get(), daoProvider.get(), stringProvider.get());
  }

  public static RouteRepository_Factory create(Provider<IUserPreferences> preferencesProvider,
      Provider<IRouteDataAccessObject> daoProvider, Provider<StringProvider> stringProvider) {
    return new RouteRepository_Factory(preferencesProvider, daoProvider, stringProvider);
  }

  public static RouteRepository newInstance(IUserPreferences preferences,
      IRouteDataAccessObject dao, StringProvider stringProvider) {
    return new RouteRepository(preferences, dao, stringProvider);
  }
}
