/*
 * Creates MapStyleViewModel objects from an IUserPreferences provider. get() resolves the provider
 * and passes the preferences to newInstance, which calls the constructor.
 */
package com.pridavik.mywayapp.route;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapStyleViewModel_Factory implements Factory<MapStyleViewModel> {
  private final Provider<IUserPreferences> preferencesProvider;

  public MapStyleViewModel_Factory(Provider<IUserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MapStyleViewModel get() {
    // Every call returns a new view model; the provider decides whether the preferences object is
    // shared.
    return newInstance(preferencesProvider.get());
  }

  public static MapStyleViewModel_Factory create(
      Provider<IUserPreferences> preferencesProvider) {
    return new MapStyleViewModel_Factory(preferencesProvider);
  }

  public static MapStyleViewModel newInstance(IUserPreferences preferences) {
    return new MapStyleViewModel(preferences);
  }
}
