/*
 * Obtains the RouteDao through AppModule.INSTANCE.provideRouteDao, using the AppDataBase its
 * provider returns on each get. Like the other factories that take an AppDataBase, it holds only
 * the provider, so it can be built before the database exists and asks for the database only when
 * get is called.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.db.dao.RouteDao;
import com.pridavik.mywayapp.db.database.AppDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRouteDaoFactory implements Factory<RouteDao> {
  private final Provider<AppDataBase> appDatabaseProvider;

  public AppModule_ProvideRouteDaoFactory(Provider<AppDataBase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RouteDao get() {
    return provideRouteDao(appDatabaseProvider.get());
  }

  public static AppModule_ProvideRouteDaoFactory create(Provider<AppDataBase> appDatabaseProvider) {
    return new AppModule_ProvideRouteDaoFactory(appDatabaseProvider);
  }

  public static RouteDao provideRouteDao(AppDataBase appDatabase) {
    // A null RouteDao throws here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRouteDao(appDatabase));
  }
}
