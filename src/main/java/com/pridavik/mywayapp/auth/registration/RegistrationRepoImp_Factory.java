/*
 * Creates RegistrationRepoImp objects for Dagger. Only the OptimizationApi provider is stored.
 * get() fetches an API from it at call time and passes it to newInstance, which calls the
 * constructor, so each get() produces a new repository instance.
 */
package com.pridavik.mywayapp.auth.registration;

import com.pridavik.mywayapp.data.api.OptimizationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationRepoImp_Factory implements Factory<RegistrationRepoImp> {
  private final Provider<OptimizationApi> optimizationApiProvider;

  public RegistrationRepoImp_Factory(Provider<OptimizationApi> optimizationApiProvider) {
    this.optimizationApiProvider = optimizationApiProvider;
  }

  @Override
  public RegistrationRepoImp get() {
    return newInstance(optimizationApiProvider.get());
  }

  public static RegistrationRepoImp_Factory create(
      Provider<OptimizationApi> optimizationApiProvider) {
    return new RegistrationRepoImp_Factory(optimizationApiProvider);
  }

  public static RegistrationRepoImp newInstance(OptimizationApi optimizationApi) {
    return new RegistrationRepoImp(optimizationApi);
  }
}
