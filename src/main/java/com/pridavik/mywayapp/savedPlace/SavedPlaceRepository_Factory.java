/*
 * Supplies SavedPlaceRepository objects to Dagger. get pulls an ISavedPlaceDataAccessObject from
 * its provider and passes it to newInstance, which calls the repository constructor.
 */
package com.pridavik.mywayapp.savedPlace;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedPlaceRepository_Factory implements Factory<SavedPlaceRepository> {
  private final Provider<ISavedPlaceDataAccessObject> daoProvider;

  public SavedPlaceRepository_Factory(Provider<ISavedPlaceDataAccessObject> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SavedPlaceRepository get() {
    // The factory caches nothing, so each call constructs a new repository.
    return newInstance(daoProvider.get());
  }

  public static SavedPlaceRepository_Factory create(
      Provider<ISavedPlaceDataAccessObject> daoProvider) {
    return new SavedPlaceRepository_Factory(daoProvider);
  }

  public static SavedPlaceRepository newInstance(ISavedPlaceDataAccessObject dao) {
    return new SavedPlaceRepository(dao);
  }
}
