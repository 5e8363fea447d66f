/*
 * Builds OptimizationRepoImp objects for Dagger. get() asks the stored provider for an
 * OptimizationApi and passes it to newInstance, which calls the constructor.
 */
package com.pridavik.mywayapp.optimization.repo;

import com.pridavik.mywayapp.data.api.OptimizationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptimizationRepoImp_Factory implements Factory<OptimizationRepoImp> {
  private final Provider<OptimizationApi> optimizationApiProvider;

  public OptimizationRepoImp_Factory(Provider<OptimizationApi> optimizationApiProvider) {
    this.optimizationApiProvider = optimizationApiProvider;
  }

  @Override
  public OptimizationRepoImp get() {
    // Each call looks up the provider again and creates a new repo; any sharing of the API comes
    // from how that provider is bound.
    return newInstance(optimizationApiProvider.get());
  }

  public static OptimizationRepoImp_Factory create(
      Provider<OptimizationApi> optimizationApiProvider) {
    return new OptimizationRepoImp_Factory(optimizationApiProvider);
  }

  /**
   * This static path builds the repo from an API the caller already holds, with no provider
   * lookup.
   */
  public static OptimizationRepoImp newInstance(OptimizationApi optimizationApi) {
    return new OptimizationRepoImp(optimizationApi);
  }
}
