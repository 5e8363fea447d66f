/*
 * Supplies OptimizationResultRepo to the dependency graph: each get takes an OptimizationApi from
 * its provider and calls AppModule's getResult with it.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.data.api.OptimizationApi;
import com.pridavik.mywayapp.optimization.repo.OptimizationResultRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetResultFactory implements Factory<OptimizationResultRepo> {
  private final Provider<OptimizationApi> optimizationApiProvider;

  public AppModule_GetResultFactory(Provider<OptimizationApi> optimizationApiProvider) {
    this.optimizationApiProvider = optimizationApiProvider;
  }

  @Override
  public OptimizationResultRepo get() {
    // This factory caches nothing, so each get call runs getResult again.
    return getResult(optimizationApiProvider.get());
  }

  public static AppModule_GetResultFactory create(Provider<OptimizationApi> optimizationApiProvider) {
    return new AppModule_GetResultFactory(optimizationApiProvider);
  }

  public static OptimizationResultRepo getResult(OptimizationApi optimizationApi) {
    // A null from AppModule fails here instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getResult(optimizationApi));
  }
}
