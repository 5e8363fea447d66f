/*
 * Creates LogoutViewModel objects from a LogoutRepo provider. get() asks the provider for a
 * repository on each call and hands it to newInstance, so every call yields a new view model.
 * Whether the same repository is reused depends on the provider.
 */
package com.pridavik.mywayapp.auth.logout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  private final Provider<LogoutRepo> logoutRepoProvider;

  public LogoutViewModel_Factory(Provider<LogoutRepo> logoutRepoProvider) {
    this.logoutRepoProvider = logoutRepoProvider;
  }

  @Override
  public LogoutViewModel get() {
    return newInstance(logoutRepoProvider.get());
  }

  public static LogoutViewModel_Factory create(Provider<LogoutRepo> logoutRepoProvider) {
    return new LogoutViewModel_Factory(logoutRepoProvider);
  }

  public static LogoutViewModel newInstance(LogoutRepo logoutRepo) {
    return new LogoutViewModel(logoutRepo);
  }
}
