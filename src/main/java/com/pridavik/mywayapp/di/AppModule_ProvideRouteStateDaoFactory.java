/*
 * Supplies an OptimizationStateDao, taken from the AppDataBase through
 * AppModule.INSTANCE.provideRouteStateDao. Consumers inject it by the OptimizationStateDao type;
 * the method name plays no part in matching.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.db.database.AppDataBase;
import com.pridavik.mywayapp.db.saveState.OptimizationStateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRouteStateDaoFactory implements Factory<OptimizationStateDao> {
  private final Provider<AppDataBase> appDatabaseProvider;

  public AppModule_ProvideRouteStateDaoFactory(Provider<AppDataBase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public OptimizationStateDao get() {
    return provideRouteStateDao(appDatabaseProvider.get());
  }

  public static AppModule_ProvideRouteStateDaoFactory create(Provider<AppDataBase> appDatabaseProvider) {
    return new AppModule_ProvideRouteStateDaoFactory(appDatabaseProvider);
  }

  public static OptimizationStateDao provideRouteStateDao(AppDataBase appDatabase) {
    // A null DAO throws at once.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRouteStateDao(appDatabase));
  }
}
