/*
 * Creates OptimizationStatusRepoImp objects around an OptimizationApi for dependency injection.
 * get obtains the API from the stored provider on each call and hands it to newInstance, which
 * calls the constructor; create just wraps the provider.
 */
package com.pridavik.mywayapp.optimization;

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
    // Each call yields a new repository, while the API instance it receives depends on how the
    // provider is scoped.
    return newInstance(optimizationApiProvider.get());
  }

  public static OptimizationStatusRepoImp_Factory create(
      Provider<OptimizationApi> optimizationApiProvider) {
    return new OptimizationStatusRepoImp_Factory(optimizationApiProvider);
  }

  public static OptimizationStatusRepoImp newInstance(OptimizationApi optimizationApi) {
    return new OptimizationStatusRepoImp(optimizationApi);
  }
}
