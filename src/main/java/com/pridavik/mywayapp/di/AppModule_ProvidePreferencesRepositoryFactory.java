/*
 * Layers an IPreferencesRepository over an IPreferenceDataAccessObject. The DAO comes from its
 * provider at each get and goes to AppModule.INSTANCE.providePreferencesRepository. It has the
 * same interface type that the no-argument preference DAO factory supplies.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.preferences.IPreferenceDataAccessObject;
import com.pridavik.mywayapp.preferences.IPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesRepositoryFactory implements Factory<IPreferencesRepository> {
  private final Provider<IPreferenceDataAccessObject> preferencesDaoProvider;

  public AppModule_ProvidePreferencesRepositoryFactory(Provider<IPreferenceDataAccessObject> preferencesDaoProvider) {
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public IPreferencesRepository get() {
    return providePreferencesRepository(preferencesDaoProvider.get());
  }

  public static AppModule_ProvidePreferencesRepositoryFactory create(Provider<IPreferenceDataAccessObject> preferencesDaoProvider) {
    return new AppModule_ProvidePreferencesRepositoryFactory(preferencesDaoProvider);
  }

  public static IPreferencesRepository providePreferencesRepository(IPreferenceDataAccessObject preferencesDao) {
    // Enforces a non-null repository by throwing.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferencesRepository(preferencesDao));
  }
}
