/*
 * Creates RegistrationUseCase objects from two providers, one for RegistrationRepo and one for
 * DeviceInfoProvider. get() resolves both on every call and passes them to newInstance, which
 * calls the constructor, so each call yields a new use case.
 */
package com.pridavik.mywayapp.auth.registration;

import com.pridavik.mywayapp.utils.DeviceInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationUseCase_Factory implements Factory<RegistrationUseCase> {
  private final Provider<RegistrationRepo> registrationRepoProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  public RegistrationUseCase_Factory(Provider<RegistrationRepo> registrationRepoProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider) {
    this.registrationRepoProvider = registrationRepoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public RegistrationUseCase get() {
    // The repository is resolved before the device info, and newInstance takes them in the
    // constructor's order, repository first; swapping providers would not compile because the
    // types differ.
    return newInstance(registrationRepoProvider.get(), deviceInfoProvider.get());
  }

  public static RegistrationUseCase_Factory create(
      Provider<RegistrationRepo> registrationRepoProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider) {
    return new RegistrationUseCase_Factory(registrationRepoProvider, deviceInfoProvider);
  }

  public static RegistrationUseCase newInstance(RegistrationRepo registrationRepo,
      DeviceInfoProvider deviceInfoProvider) {
    return new RegistrationUseCase(registrationRepo, deviceInfoProvider);
  }
}
