/*
 * Wraps an address data access object into an IAddressRepository. The input is typed by the
 * IAddressDataAccessObject interface, so the repository receives whatever binding supplies that
 * interface. Each get fetches it anew and hands it to AppModule.INSTANCE.provideAddressRepository.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.route.IAddressDataAccessObject;
import com.pridavik.mywayapp.route.IAddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAddressRepositoryFactory implements Factory<IAddressRepository> {
  private final Provider<IAddressDataAccessObject> addressDaoProvider;

  public AppModule_ProvideAddressRepositoryFactory(Provider<IAddressDataAccessObject> addressDaoProvider) {
    this.addressDaoProvider = addressDaoProvider;
  }

  @Override
  public IAddressRepository get() {
    return provideAddressRepository(addressDaoProvider.get());
  }

  public static AppModule_ProvideAddressRepositoryFactory create(Provider<IAddressDataAccessObject> addressDaoProvider) {
    return new AppModule_ProvideAddressRepositoryFactory(addressDaoProvider);
  }

  public static IAddressRepository provideAddressRepository(IAddressDataAccessObject addressDao) {
    // Throws rather than returning null, so consumers can rely on getting a repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAddressRepository(addressDao));
  }
}
