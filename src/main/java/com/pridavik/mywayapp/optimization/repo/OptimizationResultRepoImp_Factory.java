/*
 * Supplies OptimizationResultRepoImp objects to Dagger. The constructor and create() only store an
 * OptimizationApi provider. get() resolves that provider and hands the API to newInstance.
 */
package com.pridavik.mywayapp.optimization.repo;

import com.pridavik.mywayapp.data.api.OptimizationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptimizationResultRepoImp_Factory implements Factory<OptimizationResultRepoImp> {
  private final Provider<OptimizationApi> optimizationApiProvider;

  public OptimizationResultRepoImp_Factory(Provider<OptimizationApi> optimizationApiProvider) {
    this.optimizationApiProvider = optimizationApiProvider;
  }

  @Override
  public OptimizationResultRepoImp get() {
    // Each call makes a new result repo, while the provider decides whether the API instance is
    // shared.
    return newInstance(optimizationApiProvider.get());
  }

  public static OptimizationResultRepoImp_Factory create(
      Provider<OptimizationApi> optimizationApiProvider) {
    return new OptimizationResultRepoImp_Factory(optimizationApiProvider);
  }

  /**
   * This is the same construction without a provider, for callers that already have an
   * OptimizationApi.
   */
  public static OptimizationResultRepoImp newInstance(OptimizationApi optimizationApi) {
    return new OptimizationResultRepoImp(optimizationApi);
  }
}
