/*
 * Creates SignUpRepoImp objects for Dagger. Only the OptimizationApi provider is kept. get()
 * fetches an API from it at call time and passes it to newInstance, which calls the constructor,
 * so every get() builds a new repository.
 */
package com.pridavik.mywayapp.auth.signUp;

import com.pridavik.mywayapp.data.api.OptimizationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpRepoImp_Factory implements Factory<SignUpRepoImp> {
  private final Provider<OptimizationApi> optimizationApiProvider;

  public SignUpRepoImp_Factory(Provider<OptimizationApi> optimizationApiProvider) {
    this.optimizationApiProvider = optimizationApiProvider;
  }

  @Override
  public SignUpRepoImp get() {
    return newInstance(optimizationApiProvider.get());
  }

  public static SignUpRepoImp_Factory create(Provider<OptimizationApi> optimizationApiProvider) {
    return new SignUpRepoImp_Factory(optimizationApiProvider);
  }

  public static SignUpRepoImp newInstance(OptimizationApi optimizationApi) {
    return new SignUpRepoImp(optimizationApi);
  }
}
