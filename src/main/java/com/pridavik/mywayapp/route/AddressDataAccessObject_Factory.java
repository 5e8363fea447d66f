/*
 * Builds AddressDataAccessObject objects for Dagger. get() resolves the AddressDao provider and
 * passes the DAO to newInstance, which calls the constructor.
 */
package com.pridavik.mywayapp.route;

import com.pridavik.mywayapp.db.dao.AddressDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressDataAccessObject_Factory implements Factory<AddressDataAccessObject> {
  private final Provider<AddressDao> addressDaoProvider;

  public AddressDataAccessObject_Factory(Provider<AddressDao> addressDaoProvider) {
    this.addressDaoProvider = addressDaoProvider;
  }

  @Override
  public AddressDataAccessObject get() {
    // Each call creates a new data access object around whatever DAO the provider returns.
    return newInstance(addressDaoProvider.get());
  }

  public static AddressDataAccessObject_Factory create(Provider<AddressDao> addressDaoProvider) {
    return new AddressDataAccessObject_Factory(addressDaoProvider);
  }

  /**
   * This static path is for callers that already hold an AddressDao.
   */
  public static AddressDataAccessObject newInstance(AddressDao addressDao) {
    return new AddressDataAccessObject(addressDao);
  }
}
