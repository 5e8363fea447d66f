/*
 * Builds RouteDataAccessObject objects from two providers, a RouteDao and IUserPreferences. The
 * constructor and create() only store them. get() resolves both and hands them to newInstance,
 * which calls the constructor.
 */
package com.pridavik.mywayapp.route;

import com.pridavik.mywayapp.db.dao.RouteDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteDataAccessObject_Factory implements Factory<RouteDataAccessObject> {
  private final Provider<RouteDao> routeDaoProvider;

  private final Provider<IUserPreferences> preferencesProvider;

  public RouteDataAccessObject_Factory(Provider<RouteDao> routeDaoProvider,
      Provider<IUserPreferences> preferencesProvider) {
    this.routeDaoProvider = routeDaoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RouteDataAccessObject get() {
    // The DAO is resolved before the preferences, matching the constructor's parameter order; each
    // call yields a new object.
    return newInstance(routeDaoProvider.get(), preferencesProvider.get());
  }

  public static RouteDataAccessObject_Factory create(Provider<RouteDao> routeDaoProvider,
      Provider<IUserPreferences> preferencesProvider) {
    return new RouteDataAccessObject_Factory(routeDaoProvider, preferencesProvider);
  }

  /**
   * This static construction is for callers that already have both dependencies; it does no null
   * checks.
   */
  public static RouteDataAccessObject newInstance(RouteDao routeDao,
      IUserPreferences preferences) {
    return new RouteDataAccessObject(routeDao, preferences);
  }
}
