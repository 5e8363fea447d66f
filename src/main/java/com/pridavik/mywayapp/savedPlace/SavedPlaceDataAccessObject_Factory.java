/*
 * Builds SavedPlaceDataAccessObject instances for Dagger. get asks the stored SavedPlaceDao
 * provider for a DAO on each call and hands it to newInstance, which calls the constructor. create
 * and the public constructor only store the provider.
 */
package com.pridavik.mywayapp.savedPlace;

import com.pridavik.mywayapp.db.dao.SavedPlaceDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedPlaceDataAccessObject_Factory implements Factory<SavedPlaceDataAccessObject> {
  private final Provider<SavedPlaceDao> savedPlaceDaoProvider;

  public SavedPlaceDataAccessObject_Factory(Provider<SavedPlaceDao> savedPlaceDaoProvider) {
    this.savedPlaceDaoProvider = savedPlaceDaoProvider;
  }

  @Override
  public SavedPlaceDataAccessObject get() {
    return newInstance(savedPlaceDaoProvider.get());
  }

  public static SavedPlaceDataAccessObject_Factory create(
      Provider<SavedPlaceDao> savedPlaceDaoProvider) {
    return new SavedPlaceDataAccessObject_Factory(savedPlaceDaoProvider);
  }

  public static SavedPlaceDataAccessObject newInstance(SavedPlaceDao savedPlaceDao) {
    return new SavedPlaceDataAccessObject(savedPlaceDao);
  }
}
