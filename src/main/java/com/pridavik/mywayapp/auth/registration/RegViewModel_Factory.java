/*
 * Dagger factory for RegViewModel: get pulls a RegistrationRepo from the held provider and passes
 * it to newInstance. The static create and newInstance let other code build a factory or a view
 * model directly.
 */
package com.pridavik.mywayapp.auth.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegViewModel_Factory implements Factory<RegViewModel> {
  private final Provider<RegistrationRepo> registrationRepoProvider;

  public RegViewModel_Factory(Provider<RegistrationRepo> registrationRepoProvider) {
    this.registrationRepoProvider = registrationRepoProvider;
  }

  @Override
  public RegViewModel get() {
    return newInstance(registrationRepoProvider.get());
  }

  public static RegViewModel_Factory create(Provider<RegistrationRepo> registrationRepoProvider) {
    return new RegViewModel_Factory(registrationRepoProvider);
  }

  public static RegViewModel newInstance(RegistrationRepo registrationRepo) {
    return new RegViewModel(registrationRepo);
  }
}
