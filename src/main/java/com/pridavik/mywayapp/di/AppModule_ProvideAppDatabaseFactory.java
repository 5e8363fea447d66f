/*
 * Creates the AppDataBase from a Context, which the stored provider supplies on each get. The
 * AddressDao, RouteDao, OptimizationStateDao and SavedPlaceDao factories all take an AppDataBase
 * provider, so the scoping of this binding decides whether they share one database.
 */
package com.pridavik.mywayapp.di;

import android.content.Context;

import com.pridavik.mywayapp.db.database.AppDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDataBase> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideAppDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDataBase get() {
    return provideAppDatabase(appContextProvider.get());
  }

  public static AppModule_ProvideAppDatabaseFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvideAppDatabaseFactory(appContextProvider);
  }

  public static AppDataBase provideAppDatabase(Context appContext) {
    // A null database from the module throws here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDatabase(appContext));
  }
}
