/*
 * Builds an ISavedPlaceRepository from a SavedPlaceDataAccessObject. get() takes the object from
 * the stored provider and passes it to the static method, which calls AppModule.INSTANCE. Nothing
 * is cached here, so every get() reaches the module method again.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.savedPlace.ISavedPlaceRepository;
import com.pridavik.mywayapp.savedPlace.SavedPlaceDataAccessObject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSavedPlaceRepositoryFactory implements Factory<ISavedPlaceRepository> {
  private final Provider<SavedPlaceDataAccessObject> savedPlaceDataAccessObjectProvider;

  public AppModule_ProvideSavedPlaceRepositoryFactory(
      Provider<SavedPlaceDataAccessObject> savedPlaceDataAccessObjectProvider) {
    this.savedPlaceDataAccessObjectProvider = savedPlaceDataAccessObjectProvider;
  }

  @Override
  public ISavedPlaceRepository get() {
    // The provider is read here rather than in the constructor, so the data access object is
    // obtained only when a repository is requested.
    return provideSavedPlaceRepository(savedPlaceDataAccessObjectProvider.get());
  }

  public static AppModule_ProvideSavedPlaceRepositoryFactory create(
      Provider<SavedPlaceDataAccessObject> savedPlaceDataAccessObjectProvider) {
    return new AppModule_ProvideSavedPlaceRepositoryFactory(savedPlaceDataAccessObjectProvider);
  }

  public static ISavedPlaceRepository provideSavedPlaceRepository(
      SavedPlaceDataAccessObject savedPlaceDataAccessObject) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSavedPlaceRepository(savedPlaceDataAccessObject));
  }
}
