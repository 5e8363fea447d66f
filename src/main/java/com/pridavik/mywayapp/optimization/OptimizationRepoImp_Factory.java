/*
 * Creates OptimizationRepoImp objects around an OptimizationApi for dependency injection. get
 * fetches the API from its provider at call time and passes it to newInstance, which invokes the
 * constructor; create only stores the provider.
 */
package com.pridavik.mywayapp.optimization;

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
    // The provider is consulted on every call, so whether the API instance is reused depends on
    // the provider's scoping.
    return newInstance(optimizationApiProvider.get());
  }

  public static OptimizationRepoImp_Factory create(
      Provider<OptimizationApi> optimizationApiProvider) {
    return new OptimizationRepoImp_Factory(optimizationApiProvider);
  }

  public static OptimizationRepoImp newInstance(OptimizationApi optimizationApi) {
    return new OptimizationRepoImp(optimizationApi);
  }
}
