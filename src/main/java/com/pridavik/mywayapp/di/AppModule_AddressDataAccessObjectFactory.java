/*
 * Supplies IAddressDataAccessObject for Dagger: each get call pulls an AddressDao from its
 * provider and passes it to AppModule's addressDataAccessObject method. The static helper can also
 * be called directly with a DAO, and create simply wraps a provider in a new factory.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.db.dao.AddressDao;
import com.pridavik.mywayapp.route.IAddressDataAccessObject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_AddressDataAccessObjectFactory implements Factory<IAddressDataAccessObject> {
  private final Provider<AddressDao> addressDaoProvider;

  public AppModule_AddressDataAccessObjectFactory(Provider<AddressDao> addressDaoProvider) {
    this.addressDaoProvider = addressDaoProvider;
  }

  @Override
  public IAddressDataAccessObject get() {
    return addressDataAccessObject(addressDaoProvider.get());
  }

  public static AppModule_AddressDataAccessObjectFactory create(
      Provider<AddressDao> addressDaoProvider) {
    return new AppModule_AddressDataAccessObjectFactory(addressDaoProvider);
  }

  public static IAddressDataAccessObject addressDataAccessObject(AddressDao addressDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.addressDataAccessObject(addressDao));
  }
}
