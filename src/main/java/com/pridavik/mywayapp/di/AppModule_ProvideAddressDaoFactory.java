/*
 * Obtains an AddressDao from the AppDataBase. get resolves the database through its provider and
 * passes it to AppModule.INSTANCE.provideAddressDao. Whether repeated calls return the same
 * database or DAO depends on the provider's scope, not on this class.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.db.dao.AddressDao;
import com.pridavik.mywayapp.db.database.AppDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAddressDaoFactory implements Factory<AddressDao> {
  private final Provider<AppDataBase> appDatabaseProvider;

  public AppModule_ProvideAddressDaoFactory(Provider<AppDataBase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AddressDao get() {
    return provideAddressDao(appDatabaseProvider.get());
  }

  public static AppModule_ProvideAddressDaoFactory create(Provider<AppDataBase> appDatabaseProvider) {
    return new AppModule_ProvideAddressDaoFactory(appDatabaseProvider);
  }

  public static AddressDao provideAddressDao(AppDataBase appDatabase) {
    // A null DAO becomes an immediate exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAddressDao(appDatabase));
  }
}
