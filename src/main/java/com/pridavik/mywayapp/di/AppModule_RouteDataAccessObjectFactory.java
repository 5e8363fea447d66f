/*
 * Builds an IRouteDataAccessObject from a RouteDao and an IUserPreferences. Both are drawn from
 * providers on each get() and passed through the static method to
 * AppModule.INSTANCE.routeDataAccessObject.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.db.dao.RouteDao;
import com.pridavik.mywayapp.route.IRouteDataAccessObject;
import com.pridavik.mywayapp.route.IUserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_RouteDataAccessObjectFactory implements Factory<IRouteDataAccessObject> {
  private final Provider<RouteDao> routeDaoProvider;

  private final Provider<IUserPreferences> prefsProvider;

  public AppModule_RouteDataAccessObjectFactory(Provider<RouteDao> routeDaoProvider,
      Provider<IUserPreferences> prefsProvider) {
    this.routeDaoProvider = routeDaoProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IRouteDataAccessObject get() {
    // Both providers are resolved on every call, the RouteDao first, and neither value is kept, so
    // each call can receive fresh instances when the providers are unscoped.
    return routeDataAccessObject(routeDaoProvider.get(), prefsProvider.get());
  }

  public static AppModule_RouteDataAccessObjectFactory create(Provider<RouteDao> routeDaoProvider,
      Provider<IUserPreferences> prefsProvider) {
    return new AppModule_RouteDataAccessObjectFactory(routeDaoProvider, prefsProvider);
  }

  public static IRouteDataAccessObject routeDataAccessObject(RouteDao routeDao,
      IUserPreferences prefs) {
    // Throws rather than returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.routeDataAccessObject(routeDao, prefs));
  }
}
