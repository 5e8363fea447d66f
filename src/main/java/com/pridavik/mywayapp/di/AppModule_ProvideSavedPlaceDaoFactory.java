/*
 * Obtains the SavedPlaceDao from the AppDataBase, which is resolved through its provider on each
 * get. Its output type is the input of the saved-place data access object factory, which takes a
 * SavedPlaceDao provider and returns an ISavedPlaceDataAccessObject.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.db.dao.SavedPlaceDao;
import com.pridavik.mywayapp.db.database.AppDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSavedPlaceDaoFactory implements Factory<SavedPlaceDao> {
  private final Provider<AppDataBase> appDatabaseProvider;

  public AppModule_ProvideSavedPlaceDaoFactory(Provider<AppDataBase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SavedPlaceDao get() {
    return provideSavedPlaceDao(appDatabaseProvider.get());
  }

  public static AppModule_ProvideSavedPlaceDaoFactory create(Provider<AppDataBase> appDatabaseProvider) {
    return new AppModule_ProvideSavedPlaceDaoFactory(appDatabaseProvider);
  }

  public static SavedPlaceDao provideSavedPlaceDao(AppDataBase appDatabase) {
    // A null DAO throws here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSavedPlaceDao(appDatabase));
  }
}
