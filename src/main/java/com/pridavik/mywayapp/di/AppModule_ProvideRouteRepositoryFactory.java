/*
 * Assembles the IRouteRepository from three inputs: user preferences, a route data access object
 * and a StringProvider. Each is held as a provider and resolved only inside get.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.route.IRouteDataAccessObject;
import com.pridavik.mywayapp.route.IRouteRepository;
import com.pridavik.mywayapp.route.IUserPreferences;
import com.pridavik.mywayapp.route.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRouteRepositoryFactory implements Factory<IRouteRepository> {
  private final Provider<IUserPreferences> preferences2Provider;

  /**
   * This provider supplies the IRouteDataAccessObject that becomes the second argument of
   * provideRouteRepository.
   */
  private final Provider<IRouteDataAccessObject> preferencesDaoProvider;

  private final Provider<StringProvider> stringProviderProvider;

  public AppModule_ProvideRouteRepositoryFactory(Provider<IUserPreferences> preferences2Provider, Provider<IRouteDataAccessObject> preferencesDaoProvider, Provider<StringProvider> stringProviderProvider) {
    this.preferences2Provider = preferences2Provider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public IRouteRepository get() {
    // The arguments are resolved left to right: preferences, then the route DAO, then the
    // StringProvider. An exception from any provider stops the build before the module is called.
    return provideRouteRepository(preferences2Provider.get(), preferencesDaoProvider.get(), stringProviderProvider.get());
  }

  public static AppModule_ProvideRouteRepositoryFactory create(Provider<IUserPreferences> preferences2Provider, Provider<IRouteDataAccessObject> preferencesDaoProvider, Provider<StringProvider> stringProviderProvider) {
    return new AppModule_ProvideRouteRepositoryFactory(preferences2Provider, preferencesDaoProvider, stringProviderProvider);
  }

  public static IRouteRepository provideRouteRepository(IUserPreferences preferences2, IRouteDataAccessObject preferencesDao, StringProvider stringProvider) {
    // A null repository from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRouteRepository(preferences2, preferencesDao, stringProvider));
  }
}
