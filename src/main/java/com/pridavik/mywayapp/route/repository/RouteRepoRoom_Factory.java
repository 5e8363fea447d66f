/*
 * Creates RouteRepoRoom instances for Dagger: get() pulls a RouteDao from the stored provider and
 * passes it to newInstance, which calls the constructor, while create() wraps a provider into a
 * factory.
 */
package com.pridavik.mywayapp.route.repository;

import com.pridavik.mywayapp.db.dao.RouteDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteRepoRoom_Factory implements Factory<RouteRepoRoom> {
  private final Provider<RouteDao> routeDaoProvider;

  public RouteRepoRoom_Factory(Provider<RouteDao> routeDaoProvider) {
    this.routeDaoProvider = routeDaoProvider;
  }

  @Override
  public RouteRepoRoom get() {
    // The provider is asked again on every call, so whether the DAO is shared depends on that
    // provider's scope.
    return newInstance(routeDaoProvider.get());
  }

  public static RouteRepoRoom_Factory create(Provider<RouteDao> routeDaoProvider) {
    return new RouteRepoRoom_Factory(routeDaoProvider);
  }

  public static RouteRepoRoom newInstance(RouteDao routeDao) {
    return new RouteRepoRoom(routeDao);
  }
}
