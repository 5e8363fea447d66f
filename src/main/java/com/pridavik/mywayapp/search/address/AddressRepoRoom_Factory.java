/*
 * Supplies AddressRepoRoom instances to Dagger: get() asks the stored provider for an AddressDao
 * and hands it to newInstance, which calls the constructor.
 */
package com.pridavik.mywayapp.search.address;

import com.pridavik.mywayapp.db.dao.AddressDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepoRoom_Factory implements Factory<AddressRepoRoom> {
  private final Provider<AddressDao> addressDaoProvider;

  public AddressRepoRoom_Factory(Provider<AddressDao> addressDaoProvider) {
    this.addressDaoProvider = addressDaoProvider;
  }

  @Override
  public AddressRepoRoom get() {
    // The provider is queried on every call, so each get() yields a fresh repository unless the
    // caller keeps it.
    return newInstance(addressDaoProvider.get());
  }

  public static AddressRepoRoom_Factory create(Provider<AddressDao> addressDaoProvider) {
    return new AddressRepoRoom_Factory(addressDaoProvider);
  }

  public static AddressRepoRoom newInstance(AddressDao addressDao) {
    return new AddressRepoRoom(addressDao);
  }
}
