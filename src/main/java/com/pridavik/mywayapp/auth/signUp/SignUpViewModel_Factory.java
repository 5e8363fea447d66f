/*
 * Creates SignUpViewModel objects from a SignUpRepo provider. get() asks the provider for a
 * repository on each call and hands it to newInstance, so every call yields a new view model.
 * Whether the repository is shared depends on the provider.
 */
package com.pridavik.mywayapp.auth.signUp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<SignUpRepo> signUpRepoProvider;

  public SignUpViewModel_Factory(Provider<SignUpRepo> signUpRepoProvider) {
    this.signUpRepoProvider = signUpRepoProvider;
  }

  @Override
  public SignUpViewModel get() {
    return newInstance(signUpRepoProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<SignUpRepo> signUpRepoProvider) {
    return new SignUpViewModel_Factory(signUpRepoProvider);
  }

  public static SignUpViewModel newInstance(SignUpRepo signUpRepo) {
    return new SignUpViewModel(signUpRepo);
  }
}
