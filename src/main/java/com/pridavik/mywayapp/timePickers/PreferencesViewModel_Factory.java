/*
 * Builds PreferencesViewModel instances for Dagger: get() obtains an IPreferencesRepository from
 * the held provider and passes it to the constructor through newInstance.
 */
package com.pridavik.mywayapp.timePickers;

import com.pridavik.mywayapp.preferences.IPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesViewModel_Factory implements Factory<PreferencesViewModel> {
  private final Provider<IPreferencesRepository> preferencesRepositoryProvider;

  public PreferencesViewModel_Factory(
      Provider<IPreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public PreferencesViewModel get() {
    // The provider is read on every call, and each call returns a new view model.
    return newInstance(preferencesRepositoryProvider.get());
  }

  /**
   * This method only wraps the provider; no repository is resolved until get() runs.
   */
  public static PreferencesViewModel_Factory create(
      Provider<IPreferencesRepository> preferencesRepositoryProvider) {
    return new PreferencesViewModel_Factory(preferencesRepositoryProvider);
  }

  public static PreferencesViewModel newInstance(
      IPreferencesRepository preferencesRepository) {
    return new PreferencesViewModel(preferencesRepository);
  }
}
