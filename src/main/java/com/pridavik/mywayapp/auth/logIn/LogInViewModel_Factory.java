package com.pridavik.mywayapp.auth.logIn;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new LogInViewModel from the provider's current LogInRepo. This factory
 * keeps no instance between calls.
 */
public final class LogInViewModel_Factory implements Factory<LogInViewModel> {
  private final Provider<LogInRepo> logInRepoProvider;

  public LogInViewModel_Factory(Provider<LogInRepo> logInRepoProvider) {
    this.logInRepoProvider = logInRepoProvider;
  }

  @Override
  public LogInViewModel get() {
    return newInstance(logInRepoProvider.get());
  }

  public static LogInViewModel_Factory create(Provider<LogInRepo> logInRepoProvider) {
    return new LogInViewModel_Factory(logInRepoProvider);
  }

  public static LogInViewModel newInstance(LogInRepo logInRepo) {
    return new LogInViewModel(logInRepo);
  }
}
