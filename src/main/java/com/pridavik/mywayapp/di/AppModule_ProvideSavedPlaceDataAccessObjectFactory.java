/*
 * Turns a SavedPlaceDao into an ISavedPlaceDataAccessObject through
 * AppModule.INSTANCE.provideSavedPlaceDataAccessObject, fetching the DAO from its provider at each
 * get. Consumers that depend on the interface receive whatever the module builds around the DAO.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.db.dao.SavedPlaceDao;
import com.pridavik.mywayapp.savedPlace.ISavedPlaceDataAccessObject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSavedPlaceDataAccessObjectFactory implements Factory<ISavedPlaceDataAccessObject> {
  private final Provider<SavedPlaceDao> savedPlaceDaoProvider;

  public AppModule_ProvideSavedPlaceDataAccessObjectFactory(Provider<SavedPlaceDao> savedPlaceDaoProvider) {
    this.savedPlaceDaoProvider = savedPlaceDaoProvider;
  }

  @Override
  public ISavedPlaceDataAccessObject get() {
    // The SavedPlaceDao provider is asked here, not in the constructor, so building this factory
    // does not resolve the DAO.
    return provideSavedPlaceDataAccessObject(savedPlaceDaoProvider.get());
  }

  public static AppModule_ProvideSavedPlaceDataAccessObjectFactory create(Provider<SavedPlaceDao> savedPlaceDaoProvider) {
    return new AppModule_ProvideSavedPlaceDataAccessObjectFactory(savedPlaceDaoProvider);
  }

  public static ISavedPlaceDataAccessObject provideSavedPlaceDataAccessObject(SavedPlaceDao savedPlaceDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSavedPlaceDataAccessObject(savedPlaceDao));
  }
}
