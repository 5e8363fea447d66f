/*
 * Supplies OptimizationStatusRepoImp objects to Dagger. The factory keeps only an OptimizationApi
 * provider. get() resolves it and forwards the API to newInstance, which runs the constructor.
 */
package com.pridavik.mywayapp.optimization.repo;

import com.pridavik.mywayapp.data.api.OptimizationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptimizationStatusRepoImp_Factory implements Factory<OptimizationStatusRepoImp> {
  private final Provider<OptimizationApi> optimizationApiProvider;

  public OptimizationStatusRepoImp_Factory(Provider<OptimizationApi> optimizationApiProvider) {
    this.optimizationApiProvider = optimizationApiProvider;
  }

  @Override
  public OptimizationStatusRepoImp get() {
    // Every call returns a new status repo; whether the API is reused depends on the provider's
    // binding.
    return newInstance(optimizationApiProvider.get());
  }

  public static OptimizationStatusRepoImp_Factory create(
      Provider<OptimizationApi> optimizationApiProvider) {
    return new OptimizationStatusRepoImp_Factory(optimizationApiProvider);
  }

  /**
   * This static entry point skips the provider, for callers that already have the API.
   */
  public static OptimizationStatusRepoImp newInstance(OptimizationApi optimizationApi) {
    return new OptimizationStatusRepoImp(optimizationApi);
  }
}
